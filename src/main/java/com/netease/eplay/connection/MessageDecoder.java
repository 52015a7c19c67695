/*
 * Codec factory for the framed protocol. The encoder writes a Request as a length and type header
 * followed by its UTF-8 JSON. The decoder waits until a whole frame is buffered, maps its type
 * number to a Message class through parse, fills in the server's error code and passes the message
 * on. maxFrame caps the length prefix: 1 MiB by default, and subclasses can raise it.
 */
package com.netease.eplay.connection;

import com.netease.eplay.core.Logger;
import com.netease.eplay.message.*;
import com.netease.eplay.request.Request;

import java.nio.charset.Charset;

import org.apache.mina.core.buffer.IoBuffer;
import org.apache.mina.core.session.IoSession;
import org.apache.mina.filter.codec.CumulativeProtocolDecoder;
import org.apache.mina.filter.codec.ProtocolCodecFactory;
import org.apache.mina.filter.codec.ProtocolDecoder;
import org.apache.mina.filter.codec.ProtocolDecoderOutput;
import org.apache.mina.filter.codec.ProtocolEncoder;
import org.apache.mina.filter.codec.ProtocolEncoderAdapter;
import org.apache.mina.filter.codec.ProtocolEncoderOutput;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 协议编解码：每帧为 4 字节长度（其后的字节数）、4 字节消息类型号、UTF-8 JSON 正文。
 * 发出的是 Request，收到的按类型号解析成对应的 Message。
 */
public class MessageDecoder implements ProtocolCodecFactory {
	private static final Charset UTF8 = Charset.forName("UTF-8");
	/**
	 * Largest value accepted in a frame's length prefix; a larger prefix makes
	 * prefixedDataAvailable throw rather than wait.
	 */
	private final int maxFrame;

	public MessageDecoder() {
		this(1024 * 1024);
	}

	protected MessageDecoder(int maxFrame) {
		this.maxFrame = maxFrame;
	}

	@Override
	public ProtocolEncoder getEncoder(IoSession session) {
		return new ProtocolEncoderAdapter() {
			@Override
			public void encode(IoSession session, Object message, ProtocolEncoderOutput out) throws Exception {
				Request request = (Request) message;
				byte[] body = request.toJson().toString().getBytes(UTF8);
				// The buffer holds the 4-byte length, the 4-byte type and the body, hence 8 extra
				// bytes.
				IoBuffer buf = IoBuffer.allocate(body.length + 8);
				// The length field counts the type field plus the body but not itself, so a
				// 20-byte body is written as 24, then the type, then the 20 bytes. flip makes the
				// buffer readable from the start.
				buf.putInt(body.length + 4).putInt(request.getType()).put(body).flip();
				out.write(buf);
			}
		};
	}

	@Override
	public ProtocolDecoder getDecoder(IoSession session) {
		return new CumulativeProtocolDecoder() {
			@Override
			protected boolean doDecode(IoSession session, IoBuffer in, ProtocolDecoderOutput out) throws Exception {
				// prefixedDataAvailable checks, without consuming anything, that the prefix and
				// all the bytes it announces are buffered. Returning false leaves the partial
				// frame in the cumulative buffer until more data arrives.
				if (!in.prefixedDataAvailable(4, maxFrame)) {
					return false;
				}
				// The length read here includes the 4-byte type, so the body is 4 bytes shorter: a
				// length of 24 gives a 20-byte body.
				byte[] body = new byte[in.getInt() - 4];
				int type = in.getInt();
				in.get(body);
				String content = new String(body, UTF8);
				Message msg = parse(type, content);
				if (msg != null) {
					try {
						// The body is parsed again for "Error". optInt yields 0 when the key is
						// absent, and a nonzero code makes EventBus report the reply as a
						// ResponseError.
						msg.errorCode = new JSONObject(content).optInt("Error");
					} catch (JSONException e) {
						// the message itself has logged the body
					}
					out.write(msg);
				} else {
					// An unknown type is logged and dropped, but its bytes are already consumed,
					// so decoding moves on to the next frame instead of stalling.
					Logger.error("Unknown message type " + type);
				}
				// Returning true makes CumulativeProtocolDecoder call doDecode again while data
				// remains, so several frames arriving in one read are all decoded.
				return true;
			}
		};
	}

	/**
	 * Maps a type number to the Message subclass that parses the body. It returns null for any
	 * number not listed, which the decoder logs and skips.
	 */
	static Message parse(int type, String content) {
		switch (type) {
		case SelfInfoResponse.TYPE_CODE: return new SelfInfoResponse(content);
		case ResponseMessage.TYPE_CODE: return new ResponseMessage(content);
		case SendPostResponse.TYPE_CODE: return new SendPostResponse(content);
		case PostListResponse.TYPE_CODE: return new PostListResponse(content);
		case ReplyMessage.TYPE_CODE: return new ReplyMessage(content);
		case PostPageMessage.TYPE_CODE: return new PostPageMessage(content);
		case UserInfoResponse.TYPE_CODE: return new UserInfoResponse(content);
		case PostListMessage.TYPE_CODE: return new PostListMessage(content);
		case UserLikeListResponse.TYPE_CODE: return new UserLikeListResponse(content);
		case AddFriendResponse.TYPE_CODE: return new AddFriendResponse(content);
		case FriendPushMessage.TYPE_CODE: return new FriendPushMessage(content);
		case FriendRequestAction.TYPE_CODE: return new FriendRequestAction(content);
		case FriendListResult.TYPE_CODE: return new FriendListResult(content);
		case FriendListMessage.TYPE_CODE: return new FriendListMessage(content);
		case FriendOperationResponse.TYPE_CODE: return new FriendOperationResponse(content);
		case ForumInfoResponse.TYPE_CODE: return new ForumInfoResponse(content);
		case HomeDataResult.TYPE_CODE: return new HomeDataResult(content);
		case PostTypesResponse.TYPE_CODE: return new PostTypesResponse(content);
		case ResourceResponse.TYPE_CODE: return new ResourceResponse(content);
		case RecommendResult.TYPE_CODE: return new RecommendResult(content);
		case NewsListMessage.TYPE_CODE: return new NewsListMessage(content);
		case StatusResponse.TYPE_CODE: return new StatusResponse(content);
		case CountResponse.TYPE_CODE: return new CountResponse(content);
		default: return null;
		}
	}
}
