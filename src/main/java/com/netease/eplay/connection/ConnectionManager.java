package com.netease.eplay.connection;

import android.os.Handler;

import com.netease.eplay.core.AppConfig;
import com.netease.eplay.core.Logger;
import com.netease.eplay.message.Message;

import java.net.InetSocketAddress;
import java.util.concurrent.TimeUnit;

import org.a.a.a.d.n;
import org.a.a.a.g.y;

public class ConnectionManager {

    private static final int BUFFER_SIZE = 2048;
    private static final int READ_TIMEOUT_MS = 10000;
    private static final long IDLE_CHECK_INTERVAL_MS = 60000;
    private static final long SESSION_TIMEOUT_MS = 300000;
    private static final int WRITE_TIMEOUT_MS = 5000;

    private static final int MAX_QUEUE_SIZE = 100;
    private static final long RECONNECT_INTERVAL_MS = 5000;

    private org.a.a.d.a.i connector;
    private y session;
    boolean closed;
    long connectedAt;
    long lastActiveAt;
    
    ConnectionCallback listener;

    public ConnectionManager(Handler handler) {
        // With a null handler nothing is set up and connector stays null; close() allows for that.
        if (handler == null) {
            return;
        }
        this.closed = false;
        this.connectedAt = 0;
        this.lastActiveAt = 0;
        this.connector = new org.a.a.d.a.a.k();
        this.connector.l_().j(BUFFER_SIZE);
        this.connector.l_().a(BUFFER_SIZE);
        this.connector.l_().a(true);
        this.connector.b(WRITE_TIMEOUT_MS);


        MessageDecoder decoderAdapter = new MessageDecoder();
        org.a.a.b.b.f codecFilter = new org.a.a.b.b.f(decoderAdapter);
        this.connector.s().b("codec", codecFilter);
        this.connector.a(new HandlerListener(handler));
        this.connector.a(new ConnectionListener(this));
    }

    private void disconnectSilently() {
        this.disconnect(true);
    }

    private boolean isConnected() {
        return this.session != null && this.session.c();
    }

    public void setFirstAttribute(String url) {
        if (this.session != null) {
            this.session.b("ATTRIB1", url);
        }
    }

    public void setSecondAttribute(String serverHost) {
        if (this.session != null) {
            this.session.b("ATTRIB2", serverHost);
        }
    }

    /**
     * closed is updated only when a live session existed; the session reference is dropped either
     * way.
     */
    public void disconnect(boolean immediately) {
    	if (isConnected()) {
            this.closed = immediately;
            this.session.b(true);
        }		
		this.session = null;
    }

    /**
     * Synchronized so overlapping connect calls cannot interleave. A live session is closed before
     * reconnecting.
     */
    public synchronized boolean connect() {
        if (isConnected()) {
            this.disconnectSilently();
        }
        try {
        	String host = AppConfig.getInstance().getConfig().serverUrl;
        	int port = AppConfig.getInstance().getConfig().serverPort;
            InetSocketAddress address = new InetSocketAddress(host, port);
            org.a.a.a.d.d future;
            future = this.connector.d(address);
            future.g();
            this.session = future.a();
        } catch (Exception e) {
            Logger.error(e.getMessage());
        }
        // Reports the live state, so false after any exception.
        return this.isConnected();
    }

    public boolean send(Object msg) {
        boolean result = false;
        // A null message or a missing session gives false. True only means the message was handed
        // to the session.
        if (msg == null) {
            return result;
        }
        if (this.isConnected()) {
            this.session.b(msg);
            result = true;
        }
        return result;
    }

    // Writes the message and blocks until a reply arrives or the read times out
    public Message sendAndWait(Object msg) {
        Message result = null;
        if (msg == null) {
            return result;
        }
        if (!this.isConnected()) {
            return result;
        }
        try {
            this.session.b(msg);
            n readFuture = this.session.m();
            // Waits at most READ_TIMEOUT_MS, 10000 ms (10 s). Returns null on timeout, on any
            // exception, or when not connected.
            if (readFuture.b(READ_TIMEOUT_MS, TimeUnit.MILLISECONDS)) {
                result = (Message) readFuture.b();
            }
        } catch (Exception e) {
        }
        return result;
    }
    
    public String getRemoteHost() {
        String result = null;
        try {
            // Any exception, including a null session, gives null.
            InetSocketAddress address = (InetSocketAddress) this.session
                    .ae();
            result = address.getHostName();
        } catch (Exception e) {

        }
        return result;
    }

    public void close() {
        // The session is dropped before the connector is shut down.
        this.disconnectSilently();
        if (this.connector != null) {
            this.connector.c();
        }
    }
}
