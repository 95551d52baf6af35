/**
 * Waits for the caller's threadrunning flag to clear, claims it, calls geheZuXY with the stored x
 * and y, then releases it.
 */
class ZuegeAbspielenKolo extends Thread {

	sokolor aufrufer;
	int x;
	int y;

	ZuegeAbspielenKolo(sokolor aufrufer, int x, int y) {
		this.aufrufer = aufrufer;
		this.x = x;
		this.y = y;
	}

	public void run() {
		synchronized (sokolor.class) {
			while (aufrufer.threadrunning) {
			}
			aufrufer.threadrunning = true;
		}
		aufrufer.geheZuXY(x, y);
		aufrufer.threadrunning = false;
	}

}
