/*
 * Checks that running a WorkerThread over the folder set on a TaskRunner leaves one child
 * component per file. A folder with two PNG files and one subfolder gives two children. After one
 * PNG is deleted, a second run gives one, so each run replaces the earlier thumbnails rather than
 * adding to them.
 */
import static org.junit.Assert.assertEquals;

import java.awt.EventQueue;
import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Files;

import javax.imageio.ImageIO;

import org.junit.Test;

/** The thumbnails of the file library: a WorkerThread fills the TaskRunner with the folder's files. */
public class FileLibraryPaneTest {

	@Test
	public void workerShowsOneThumbnailPerFileOfTheFolder() throws Exception {
		File dir = Files.createTempDirectory("library").toFile();
		ImageIO.write(new BufferedImage(4, 4, BufferedImage.TYPE_INT_RGB), "png", new File(dir, "a.png"));
		ImageIO.write(new BufferedImage(4, 4, BufferedImage.TYPE_INT_RGB), "png", new File(dir, "b.png"));
		new File(dir, "sub").mkdir();
		TaskRunner runner = new TaskRunner();
		runner.setPath(dir.getPath());
		new WorkerThread(runner).run();
		// The empty invokeAndWait returns only after every event queued before it has run, so
		// whatever the run posted to the event thread is done before the count.
		EventQueue.invokeAndWait(() -> { });
		assertEquals(2, runner.getComponentCount());

		new File(dir, "a.png").delete();
		new WorkerThread(runner).run();
		EventQueue.invokeAndWait(() -> { });
		assertEquals(1, runner.getComponentCount());
	}
}
