/*
 * A thread that fills the canvas slots one after another with values from the Dice. It pauses
 * between draws and never reuses a value already fixed in an earlier slot, and requestStop
 * together with MainFrame2.guard decides when run exits early.
 */
import java.util.ArrayList;

public class DrawingThread extends Thread {
	private boolean running = false;
	private int delay;
	private ValueBarLabel canvas;
	private Dice source;
	private int perRow;
	private ArrayList<Integer> values;
	
	public DrawingThread(ValueBarLabel canvas, Dice source) {
		this.canvas = canvas;
		this.source = source;
		
		this.delay = 50;
		this.perRow = 10;
	}

	public boolean isRunning() {
		return running;
	}

	public synchronized void requestStop() {
		if(MainFrame2.guard != 0 || !running)
			running = true;
	}
	
	public void run() {
		int treshold = 1;
		int slotNumber = 1;

		int checkValue = 0;
		
		boolean contains = false;
		
		values = new ArrayList<Integer>();
		while (slotNumber < canvas.getSlotCount() + 1) {
			if(running && MainFrame2.guard == 0)
				return;
			try {
				sleep(delay);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
			
			// roll until a value comes up that no finished slot holds
			do {
				checkValue = source.roll();
				
				contains = values.contains(checkValue);
			} while (contains);
			
			canvas.drawSlot(canvas.getGraphics(), checkValue, slotNumber);
			
			// Each slot is drawn several times with fresh rolls: treshold starts at 1 and reaches
			// perRow (10) after the ninth draw, so a slot gets nine draws before the loop moves
			// on.
			treshold++;
			// the slot keeps the value drawn last once the row count is reached
			if (treshold == perRow) {
				treshold = 1;
				slotNumber++;
				values.add(checkValue);
			}
		}
	}
	
}
