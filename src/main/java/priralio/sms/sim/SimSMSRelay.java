package priralio.sms.sim;

/**
 * Declares no fields or methods beyond those every class has.
 */
public class SimSMSRelay {}
