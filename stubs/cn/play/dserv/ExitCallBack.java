// Stand-in for China Telecom's game service: the answer of its exit view.
package cn.play.dserv;

public interface ExitCallBack {
	void exit();

	void cancel();
}
