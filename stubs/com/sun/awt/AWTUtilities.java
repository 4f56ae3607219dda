package com.sun.awt;

import java.awt.Shape;
import java.awt.Window;

/**
 * Stand-in for the AWTUtilities class that later JDKs no longer ship: its work is done by
 * java.awt.Window.
 */
public final class AWTUtilities {

	private AWTUtilities() {
	}

	public static void setWindowOpacity(Window window, float opacity) {
		window.setOpacity(opacity);
	}

	public static void setWindowShape(Window window, Shape shape) {
		window.setShape(shape);
	}
}
