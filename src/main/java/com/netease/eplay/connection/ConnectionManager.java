/*
 * Keeps at most one MINA socket session open to the server whose host and port come from
 * AppConfig. The constructor builds a reusable NioSocketConnector whose codec filter uses
 * MessageDecoder; incoming events go to a HandlerListener wrapped around the given Android
 * Handler, and connection events go to ConnectionListener. connect() replaces any live session
 * with a new one. send() queues a write and returns, while sendAndWait() writes and then blocks
 * for the decoded reply. close() drops the session and disposes the connector, so no call can
 * connect after it.
 */
package com.netease.eplay.connection;

import android.os.Handler;

import com.netease.eplay.core.AppConfig;
import com.netease.eplay.core.Logger;
import com.netease.eplay.message.Message;

import java.net.InetSocketAddress;
import java.util.concurrent.TimeUnit;

import org.apache.mina.core.future.ConnectFuture;
import org.apache.mina.core.future.ReadFuture;
import org.apache.mina.core.session.IoSession;
import org.apache.mina.filter.codec.ProtocolCodecFilter;
import org.apache.mina.transport.socket.SocketConnector;
import org.apache.mina.transport.socket.nio.NioSocketConnector;

public class ConnectionManager {

    private static final int BUFFER_SIZE = 2048;
    private static final int READ_TIMEOUT_MS = 10000;
    private static final long IDLE_CHECK_INTERVAL_MS = 60000;
    private static final long SESSION_TIMEOUT_MS = 300000;
    private static final int CONNECT_TIMEOUT_MS = 5000;

    private static final int MAX_QUEUE_SIZE = 100;
    private static final long RECONNECT_INTERVAL_MS = 5000;

    private SocketConnector connector;
    private IoSession session;
    boolean closed;
    long connectedAt;
    long lastActiveAt;
    
    ConnectionCallback listener;

    /**
     * A null handler returns before the connector is built; connect() then fails inside its try
     * block, logs, and returns false, and close() skips dispose.
     */
    public ConnectionManager(Handler handler) {
        if (handler == null) {
            return;
        }
        this.closed = false;
        this.connectedAt = 0;
        this.lastActiveAt = 0;
        this.connector = new NioSocketConnector();
        this.connector.getSessionConfig().setSendBufferSize(BUFFER_SIZE);
        this.connector.getSessionConfig().setReadBufferSize(BUFFER_SIZE);
        // session.read() in sendAndWait depends on read operations being enabled here; without
        // this, MINA rejects read() on the session.
        this.connector.getSessionConfig().setUseReadOperation(true);
        this.connector.setConnectTimeoutMillis(CONNECT_TIMEOUT_MS);


        MessageDecoder decoderAdapter = new MessageDecoder();
        ProtocolCodecFilter codecFilter = new ProtocolCodecFilter(decoderAdapter);
        this.connector.getFilterChain().addLast("codec", codecFilter);
        this.connector.setHandler(new HandlerListener(handler));
        this.connector.addListener(new ConnectionListener(this));
    }

    private void disconnectSilently() {
        this.disconnect(true);
    }

    private boolean isConnected() {
        return this.session != null && this.session.isConnected();
    }

    public void setFirstAttribute(String url) {
        if (this.session != null) {
            this.session.setAttribute("ATTRIB1", url);
        }
    }

    public void setSecondAttribute(String serverHost) {
        if (this.session != null) {
            this.session.setAttribute("ATTRIB2", serverHost);
        }
    }

    /**
     * The closed flag changes only when a live session is being closed, and close(true) drops any
     * queued writes instead of flushing them. The session reference is cleared in every case, so a
     * session that is already dead is also forgotten.
     */
    public void disconnect(boolean immediately) {
    	if (isConnected()) {
            this.closed = immediately;
            this.session.close(true);
        }		
		this.session = null;
    }

    /**
     * Synchronized so that two callers cannot race to replace the session. awaitUninterruptibly
     * blocks for up to CONNECT_TIMEOUT_MS (5000 ms). A failed attempt raises from getSession and
     * is logged, and the result comes from isConnected() rather than from the future.
     */
    public synchronized boolean connect() {
        if (isConnected()) {
            this.disconnectSilently();
        }
        try {
        	String host = AppConfig.getInstance().getConfig().serverUrl;
        	int port = AppConfig.getInstance().getConfig().serverPort;
            InetSocketAddress address = new InetSocketAddress(host, port);
            ConnectFuture future = this.connector.connect(address);
            future.awaitUninterruptibly();
            this.session = future.getSession();
        } catch (Exception e) {
            Logger.error(e.getMessage());
        }
        return this.isConnected();
    }

    /**
     * Returns true as soon as the write is queued on a connected session, not when the server
     * receives it; a null message or no session gives false.
     */
    public boolean send(Object msg) {
        boolean result = false;
        if (msg == null) {
            return result;
        }
        if (this.isConnected()) {
            this.session.write(msg);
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
            this.session.write(msg);
            // The read is registered after the write, and the reply is whatever the codec decoded
            // next. A timeout after READ_TIMEOUT_MS (10000 ms) and any exception both give null,
            // so a caller cannot tell them apart.
            ReadFuture readFuture = this.session.read();
            if (readFuture.awaitUninterruptibly(READ_TIMEOUT_MS, TimeUnit.MILLISECONDS)) {
                result = (Message) readFuture.getMessage();
            }
        } catch (Exception e) {
        }
        return result;
    }
    
    /**
     * Returns null when there is no session, because the exception is caught; getHostName may
     * perform a reverse DNS lookup on the calling thread.
     */
    public String getRemoteHost() {
        String result = null;
        try {
            InetSocketAddress address = (InetSocketAddress) this.session
                    .getRemoteAddress();
            result = address.getHostName();
        } catch (Exception e) {

        }
        return result;
    }

    /**
     * Order matters: the session closes first, then the connector is disposed, and a disposed
     * connector cannot open new sessions.
     */
    public void close() {
        this.disconnectSilently();
        if (this.connector != null) {
            this.connector.dispose();
        }
    }
}
