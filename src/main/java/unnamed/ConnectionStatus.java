/*
 * Pairs a ConnState with an autoConnect flag. The one-argument constructor leaves autoConnect at
 * its default of false.
 */
package unnamed;

import com.ixbetia.eaglesoccer.utils.ConnState;

public class ConnectionStatus {
    public ConnState state;
    public boolean autoConnect;

    public ConnectionStatus(ConnState state) {
        this.state = state;
    }

    public ConnectionStatus(ConnState state, boolean autoConnect) {
        this.state = state;
        this.autoConnect = autoConnect;
    }
}
