package com.netease.eplay.connection;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import com.netease.eplay.core.AppConfig;
import com.netease.eplay.message.ResourceResponse;
import com.netease.eplay.request.ResourceRequest;

import eplay.server.EplayServer;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.URL;

import org.apache.mina.core.session.IoSession;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ResourceConnectionTest {
	@Test
	public void uploadedImageLoadsBackFromItsAddress() throws Exception {
		EplayServer server = new EplayServer();
		server.start();
		AppConfig.getInstance().setResourceServer("127.0.0.1", server.getResourcePort());
		byte[] image = new byte[50000];
		for (int i = 0; i < image.length; i++) {
			image[i] = (byte) (i * 31);
		}
		ResourceConnection connection = new ResourceConnection();
		try {
			IoSession session = connection.connect();
			ResourceResponse response = connection.sendRequest(session, new ResourceRequest(image));
			assertEquals(0, response.resultCode);

			ByteArrayOutputStream loaded = new ByteArrayOutputStream();
			InputStream in = new URL(response.url).openStream();
			byte[] buf = new byte[4096];
			for (int n; (n = in.read(buf)) > 0;) {
				loaded.write(buf, 0, n);
			}
			in.close();
			assertArrayEquals(image, loaded.toByteArray());
		} finally {
			connection.close();
			server.stop();
		}
	}
}
