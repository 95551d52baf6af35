/**
 * Waits for the caller's threadrunning flag to clear, claims it, repeats nextMove until false,
 * then releases it.
 */
class PushZuegeAbspielenKolo extends Thread {

	sokolor aufrufer;

	PushZuegeAbspielenKolo(sokolor aufrufer) {
		this.aufrufer = aufrufer;
	}

	public void run() {
		synchronized (sokolor.class) {
			while (aufrufer.threadrunning) {
			}
			aufrufer.threadrunning = true;
		}
		while (aufrufer.nextMove()) {
		}
		aufrufer.threadrunning = false;
	}

}
