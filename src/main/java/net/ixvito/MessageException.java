/*
 * Checked exception whose message string goes unchanged to Exception.
 */
package net.ixvito;

import Ib.t_2;

public final class MessageException extends Exception {

    public MessageException(final String msg) {
        super(msg);
        t_2.i(msg, "msg");
    }
}
