/*
 * Single-method contract for pulling one message body as a String.
 */
package com.misania.compliance.admin.messaging;

public interface ComplianceModelReceiver {

    public String receive();
}
