/*
 * Opens sessions to a separate resource server taken from AppConfig, with 10 KB buffers and a
 * ResourceDecoder codec. Unlike ConnectionManager it does not keep the session. connect() hands
 * the session back, the caller passes it to each sendRequest() call, and the caller decides when
 * it ends. close() disposes the shared connector, so every later connect() fails.
 */
package com.netease.eplay.connection;

import com.netease.eplay.core.AppConfig;
import com.netease.eplay.message.ResourceResponse;
import com.netease.eplay.request.ResourceRequest;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.util.concurrent.TimeUnit;

import org.apache.mina.core.future.ConnectFuture;
import org.apache.mina.core.future.ReadFuture;
import org.apache.mina.core.session.IdleStatus;
import org.apache.mina.core.session.IoSession;
import org.apache.mina.filter.codec.ProtocolCodecFilter;
import org.apache.mina.transport.socket.SocketConnector;
import org.apache.mina.transport.socket.nio.NioSocketConnector;

public class ResourceConnection {
	private static final int BUFFER_SIZE = 10 * 1024;
	private static final int TIMEOUT_MS = 10000;
	private static final int KEEP_ALIVE_SECONDS = 60;
	
	private SocketConnector connector;

	public ResourceConnection() {
		this.connector = new NioSocketConnector();
		this.connector.getSessionConfig().setSendBufferSize(BUFFER_SIZE);
		this.connector.getSessionConfig().setReadBufferSize(BUFFER_SIZE);
		this.connector.getSessionConfig().setUseReadOperation(true);

		ResourceDecoder decoderAdapter = new ResourceDecoder();
		ProtocolCodecFilter codecFilter = new ProtocolCodecFilter(decoderAdapter);
		this.connector.getFilterChain().addLast("codec", codecFilter);
		// Sessions that see no reads or writes for KEEP_ALIVE_SECONDS (60 s) are reported as idle
		// to the filter chain.
		this.connector.getSessionConfig().setIdleTime(IdleStatus.BOTH_IDLE, KEEP_ALIVE_SECONDS);
		this.connector.setConnectTimeoutMillis(TIMEOUT_MS);
	}
	
    /**
     * msg must be a ResourceRequest, because its getTimeout() supplies the wait in milliseconds. A
     * null message, or a null or disconnected session, raises IllegalArgumentException before
     * anything is written. A reply that does not arrive in time raises IOException.
     */
    public ResourceResponse sendRequest(IoSession session, Object msg) throws IOException {
    	if (msg == null || session == null || session.isConnected() == false) {
            throw new IllegalArgumentException();
        }
        
        session.write(msg);
        
        ReadFuture readFuture = session.read();
        
        if (readFuture.awaitUninterruptibly(((ResourceRequest)msg).getTimeout(), TimeUnit.MILLISECONDS)) {
            return (ResourceResponse) readFuture.getMessage();
        } else {
        	throw new IOException();
        }   
    }
    
    /**
     * Blocks until the attempt ends, for at most TIMEOUT_MS (10000 ms). Null is returned only when
     * no connector exists; a failed connect surfaces as an exception from getSession rather than
     * as null.
     */
    public IoSession connect() {
        if (connector == null) {
            return null;
        } else {
        	String host = AppConfig.getInstance().getConfig().resServerUrl;
        	int port = AppConfig.getInstance().getConfig().resServerPort;
        	InetSocketAddress address = new InetSocketAddress(host, port);
            ConnectFuture future = this.connector.connect(address);
            future.awaitUninterruptibly();
            return future.getSession();            	
        }
    }
    
    public void close() {
    	if (this.connector != null) {
            this.connector.dispose();
    	}
    }
}
