package com.misania.compliance.admin.messaging;

/**
 * Returns one received message as a String. ComplianceMessageReceiver implements it over JMS.
 */
public abstract interface ComplianceModelReceiver {

    public abstract String receive();
}
