import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;

import javax.swing.JPanel;

/**
 * Deletes the file of the thumbnail the menu was opened on and takes the
 * thumbnail off its panel.
 */
class DeleteFileListener implements ActionListener {

	final FileContextMenu owner;

	DeleteFileListener(FileContextMenu owner) {
		this.owner = owner;
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		String path = owner.getCurrentPath();
		// If the delete fails, the panel keeps all its thumbnails.
		if (!new File(path).delete())
			return;
		JPanel panel = owner.getPanel();
		// getComponents returns an array, so removing inside the loop is fine; every thumbnail
		// with that path goes.
		for (Component c : panel.getComponents()) {
			if (c instanceof ImageThumbnail && ((ImageThumbnail) c).getPath().equals(path))
				panel.remove(c);
		}
		panel.revalidate();
		panel.repaint();
	}
}
