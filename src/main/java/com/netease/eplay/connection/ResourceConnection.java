package com.netease.eplay.connection;

import com.netease.eplay.core.AppConfig;
import com.netease.eplay.message.ResourceResponse;
import com.netease.eplay.request.ResourceRequest;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.util.concurrent.TimeUnit;

import org.a.a.a.d.n;
import org.a.a.a.g.s;
import org.a.a.a.g.y;

/**
 * A separate connector for the resource server. connect() hands the session to the caller, who
 * passes it to sendRequest.
 */
public class ResourceConnection {
	/**
	 * 10 * 1024 = 10240 bytes.
	 */
	private static final int BUFFER_SIZE = 10 * 1024;
	private static final int TIMEOUT_MS = 10000;
	private static final int KEEP_ALIVE_SECONDS = 60;
	
	private org.a.a.d.a.i connector;

	public ResourceConnection() {
		this.connector = new org.a.a.d.a.a.k();
		this.connector.l_().j(BUFFER_SIZE);
		this.connector.l_().a(BUFFER_SIZE);
		this.connector.l_().a(true);

		ResourceDecoder decoderAdapter = new ResourceDecoder();
		org.a.a.b.b.f codecFilter = new org.a.a.b.b.f(decoderAdapter);
		this.connector.s().b("codec", codecFilter);
		this.connector.l_().a(s.c, KEEP_ALIVE_SECONDS);
		this.connector.b(TIMEOUT_MS);
	}
	
    public ResourceResponse sendRequest(y session, Object msg) throws IOException {
    	// Bad arguments raise IllegalArgumentException, kept apart from the IOException thrown on
    	// timeout.
    	if (msg == null || session == null || session.c() == false) {
            throw new IllegalArgumentException();
        }
        
        session.b(msg);
        
        n readFuture = session.m();
        
        // The wait uses the request's own timeout, not TIMEOUT_MS. msg must be a ResourceRequest
        // or the cast throws.
        if (readFuture.b(((ResourceRequest)msg).getTimeout(), TimeUnit.MILLISECONDS)) {
            return (ResourceResponse) readFuture.b();
        } else {
        	throw new IOException();
        }   
    }
    
    /**
     * Returns null only when connector is null; otherwise it blocks until the connect attempt
     * finishes.
     */
    public y connect() {
        if (connector == null) {
            return null;
        } else {
        	String host = AppConfig.getInstance().getConfig().resServerUrl;
        	int port = AppConfig.getInstance().getConfig().resServerPort;
        	InetSocketAddress address = new InetSocketAddress(host, port);
            org.a.a.a.d.d future = this.connector.d(address);
            future.g();
            return future.a();            	
        }
    }
    
    public void close() {
    	if (this.connector != null) {
            this.connector.c();
    	}
    }
}
