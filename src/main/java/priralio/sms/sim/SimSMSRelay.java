/*
 * Defines an empty class with no fields, methods or behaviour.
 */
package priralio.sms.sim;

public class SimSMSRelay {}
