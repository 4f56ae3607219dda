/**
 * Runs while the remote command that started it is in force: reports every
 * second, as CommandThread.sendPresence does, that the pointer is over the main
 * frame. A following stop command (another runState) ends it.
 */
class ActionThread extends Thread {

	ActionThread() {
		setDaemon(true);
	}

	@Override
	public void run() {
		byte state = CommandThread.runState;
		CommandThread sender = new CommandThread("");
		// Loops until runState differs from the value read at start; an interrupt during the sleep
		// also ends it.
		while (CommandThread.runState == state) {
			sender.sendPresence();
			try {
				Thread.sleep(1000);
			} catch (InterruptedException e) {
				return;
			}
		}
	}
}
