class PushZuegeAbspielenKolo extends Thread {

	sokolor aufrufer;

	PushZuegeAbspielenKolo(sokolor aufrufer) {
		this.aufrufer = aufrufer;
	}

	public void run() {
		while (aufrufer.threadrunning) {
		}
		;
		aufrufer.threadrunning = true;
		while (aufrufer.nextMove()) {
		}
		aufrufer.threadrunning = false;
	}

}
