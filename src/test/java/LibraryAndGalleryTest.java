/*
 * Starts the program once in a fresh home whose data folder holds a file library and a picture
 * library, each with test subfolders, and an "outside" folder beside that data folder. The tests
 * then drive the side panel's tabs: index 1 is the gallery, 2 the file library and 3 the picture
 * library. All tests share the folders on disk and the single window, so tests that rename,
 * delete, fill the page or narrow the panel put that state back afterwards. The helpers find
 * components by type, select tree nodes by a path of names, open context menus with synthetic
 * mouse presses and answer the dialogs those menus open. UI work runs through invokeAndWait,
 * except clicks that open a dialog, which use invokeLater so this thread can answer them.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.awt.EventQueue;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Window;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.JTabbedPane;
import javax.swing.JTextField;
import javax.swing.JTree;
import javax.swing.SwingUtilities;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreeNode;
import javax.swing.tree.TreePath;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The file and picture libraries (third and fourth tabs) act inside the program's own folder,
 * show a saved project and a dropped drawing and are rebuilt on a language change; the gallery
 * (second tab) shows the clip-art of each category.
 */
public class LibraryAndGalleryTest {

	/**
	 * The program's data folder inside the fresh home; the settings file and, after the rename
	 * test, the "album" folder are here.
	 */
	private static File data;
	/** the folders of the file and the picture library in the program's own folder */
	private static File files;
	private static File pictures;
	/**
	 * The side panel's tabbed pane, set once in start and used by every test.
	 */
	private static JTabbedPane tabs;

	@BeforeClass
	public static void start() throws Exception {
		File home = ProgramStart.newHome();
		// Created in the home, not in the data folder, so the first test can check that neither
		// library shows anything outside its own folder.
		new File(home, "outside").mkdir();
		data = new File(home, Settings.DATA_FOLDER);
		files = new File(data, Settings.FILE_LIBRARY);
		pictures = new File(data, Settings.PICTURE_LIBRARY);
		// docs and shapes go in the file library, and photos, drops and imports in the picture
		// library; each is used by a particular test (rename, drag and drop, import, drawing
		// thumbnails).
		new File(files, "docs").mkdirs();
		new File(pictures, "photos").mkdirs();
		new File(pictures, "drops").mkdir();
		new File(pictures, "imports").mkdir();
		new File(files, "shapes").mkdir();
		// The folders exist before the program starts, so the library trees list them when they
		// are first built.
		tabs = ProgramStart.start().getContentPanel().getTabs().getTabbedPane();
	}

	@Test
	public void eachLibraryShowsItsOwnFolderAndNothingElseOfTheHome() throws Exception {
		EventQueue.invokeAndWait(() -> {
			// names looks only one level below each tree's root, so the checks below cover the
			// top-level folders only.
			List<String> fileNames = names(find((Container) tabs.getComponentAt(2), JTree.class));
			List<String> pictureNames = names(find((Container) tabs.getComponentAt(3), JTree.class));
			assertTrue(fileNames.contains("docs"));
			assertTrue(pictureNames.contains("drops"));
			// Neither tree may show "outside" or the library folders' own names; drops belongs
			// only to the picture tree and docs only to the file tree.
			for (String other : new String[] { "outside", Settings.FILE_LIBRARY, Settings.PICTURE_LIBRARY, "drops" })
				assertFalse(fileNames.contains(other));
			for (String other : new String[] { "outside", Settings.FILE_LIBRARY, Settings.PICTURE_LIBRARY, "docs" })
				assertFalse(pictureNames.contains(other));
		});
	}

	@Test
	public void renameAndDeleteOnThePictureLibrarysRootLeaveTheDataFolderAndTheSettings() throws Exception {
		File settings = new File(data, "settings.xml");
		settings.createNewFile(); // written by OK or Quit; here it only has to stay
		EventQueue.invokeAndWait(() -> tabs.setSelectedIndex(3));
		Flags2 tree = find((Container) tabs.getComponentAt(3), Flags2.class);
		// Item 2 of the root's menu with "album" typed and the dialog's first button pressed
		// renames the library's folder to data/album, and its subfolders move with it.
		dialogButton(rootMenuItem(tree, 2), "album", 0);
		File album = new File(data, "album");
		assertTrue(new File(album, "drops").isDirectory());
		assertTrue(settings.isFile());
		dialogButton(rootMenuItem(tree, 0), "more", 0); // a new folder goes into the renamed root
		assertTrue(new File(album, "more").isDirectory());
		EventQueue.invokeAndWait(rootMenuItem(tree, 3)::doClick); // refresh reads the renamed root
		assertTrue(names(tree).contains("more"));

		// a language change rebuilds the library with its folder made anew; delete on its root removes that folder only
		JMenuItem language = ProgramStart.menuItem(MainFrame3ActionListener.class);
		// Clicks the language menu item next to the one that has MainFrame3ActionListener; the
		// tabs are rebuilt, so the tree is looked up again below.
		EventQueue.invokeAndWait(((JMenuItem) language.getParent().getComponent(1))::doClick);
		tree = find((Container) tabs.getComponentAt(3), Flags2.class);
		// The rebuild creates the library folder again at its first path, next to album.
		assertTrue(pictures.isDirectory());
		// Item 1 of the root's menu, with no name typed, deletes the library folder; the settings
		// file, the file library's docs and album must stay.
		dialogButton(rootMenuItem(tree, 1), null, 0);
		assertFalse(pictures.exists());
		assertTrue(settings.isFile());
		assertTrue(new File(files, "docs").isDirectory());
		assertTrue(album.isDirectory());

		// the library is given back its folders for the other tests
		assertTrue(album.renameTo(pictures));
		// A second language change rebuilds the tree on the restored folder.
		EventQueue.invokeAndWait(((JMenuItem) language.getParent().getComponent(1))::doClick);
	}

	@Test
	public void newFolderRenameAndDeleteActInTheLibraryAndAProjectShowsInItsFolderAndOpens() throws Exception {
		EventQueue.invokeAndWait(() -> tabs.setSelectedIndex(2));
		SplitTreePane pane = (SplitTreePane) tabs.getComponentAt(2);
		JTree tree = find(pane, JTree.class);
		JPopupMenu menu = FileTreeView.getWatcher((FileTreeView) tree);
		// Item 0 of docs' menu with "docs-new" typed makes the folder inside docs, and the check
		// after it confirms it did not land at the first file system root.
		dialogButton(menuItem(tree, select(tree, "docs"), menu, 0), "docs-new", 0);
		assertTrue(new File(files, "docs/docs-new").isDirectory());
		assertFalse(new File(File.listRoots()[0], "docs-new").exists());

		// Item 1 on docs-new, with no name typed, deletes that folder only.
		dialogButton(menuItem(tree, select(tree, "docs", "docs-new"), menu, 1), null, 0);
		assertFalse(new File(files, "docs/docs-new").exists());
		assertTrue(new File(files, "docs").isDirectory());

		// the picture library's menu renames its folders (fourth tab)
		EventQueue.invokeAndWait(() -> tabs.setSelectedIndex(3));
		Flags2 pictureTree = find((Container) tabs.getComponentAt(3), Flags2.class);
		// Item 2 of the picture tree's menu renames photos to "renamed".
		dialogButton(menuItem(pictureTree, select(pictureTree, "photos"), Flags2.getPopupMenu(pictureTree), 2), "renamed", 0);
		assertTrue(new File(pictures, "renamed").isDirectory());
		EventQueue.invokeAndWait(() -> tabs.setSelectedIndex(2));

		// the project holds a polygon drawn with the pen
		String project = new File(files, "docs/lesson").getPath();
		EventQueue.invokeAndWait(() -> {
			ProgramStart.penTriangle();
			assertEquals(1, TileCell.mainView.getScene().getDrawings().size());
			// Config.save writes the current page, which holds the pen's polygon, as a project at
			// docs/lesson.
			new Config().save(project);
		});
		// A 4 by 4 PNG, so the folder holds a picture next to the project.
		ImageIO.write(new BufferedImage(4, 4, BufferedImage.TYPE_INT_RGB), "png", new File(files, "docs/a.png"));
		// a plain text file is neither project nor drawing: it keeps no thumbnail from showing
		Files.write(new File(files, "docs/notes").toPath(), "plain text, no drawing".getBytes());
		// Selecting row 0 first makes the later selection of docs a change of selection, so the
		// folder's contents are shown again.
		EventQueue.invokeAndWait(() -> tree.setSelectionRow(0));
		select(tree, "docs");
		TaskRunner view = SplitTreePane.getContentView(pane);
		// Polls up to 100 times at 100 ms until the view has three components, then the empty
		// invokeAndWait lets the event work already queued finish before the checks.
		for (int i = 0; i < 100 && view.getComponentCount() < 3; i++)
			Thread.sleep(100);
		EventQueue.invokeAndWait(() -> { });
		// Three entries: the picture, the project and the text file; the picture comes first and
		// the project second, and both must have icons.
		assertEquals(3, view.getComponentCount());
		assertNotNull(((ImageThumbnail) view.getComponent(0)).getIcon());
		ImageThumbnail thumb = (ImageThumbnail) view.getComponent(1);
		assertEquals(project, thumb.getPath());
		assertNotNull(thumb.getIcon());

		// a double click opens the project: its one page takes the place of the document's two
		EventQueue.invokeAndWait(() -> {
			Counter2 pages = MainFrame3.getInstance().getContentPanel().getTabs().getPrimaryPanel();
			// Inserting a page gives the document two pages and the title is emptied, so both
			// checks below can only pass once the project has been loaded.
			pages.insertPage(1);
			ItemList.getInstance().setTitle("");
			// A click count of 2 with button 1 makes a double click, and dispatchEvent handles it
			// on this event-thread call before the checks run.
			thumb.dispatchEvent(new MouseEvent(thumb, MouseEvent.MOUSE_CLICKED, 0, 0, 5, 5, 2, false, MouseEvent.BUTTON1));
			assertEquals(1, pages.getPageCount());
			assertEquals(project, ItemList.getInstance().getTitle());
			assertEquals(1, TileCell.mainView.getScene().getDrawings().size());
		});
	}

	@Test
	public void eachGalleryCategoryShowsClipArtAndAGroupNoneOfIt() throws Exception {
		EventQueue.invokeAndWait(() -> tabs.setSelectedIndex(1));
		EventQueue.invokeAndWait(() -> {
			// Lays out the window before the categories are selected.
			tabs.getRootPane().validate();
			NavigationSplitPane pane = (NavigationSplitPane) tabs.getComponentAt(1);
			JTree tree = find(pane, JTree.class);
			CategoryPanel panel = NavigationSplitPane.getEditor(pane);
			DefaultMutableTreeNode root = (DefaultMutableTreeNode) tree.getModel().getRoot();
			int leaves = 0;
			// getNextLeaf walks every leaf of the category tree depth-first; each one is selected
			// in turn and must fill the panel, and leaves counts them for the message and the
			// check after the loop.
			for (DefaultMutableTreeNode leaf = root.getFirstLeaf(); leaf != null; leaf = leaf.getNextLeaf(), leaves++) {
				tree.setSelectionPath(new TreePath(leaf.getPath()));
				assertTrue("leaf " + leaves, panel.getItems().size() > 0);
				assertTrue(panel.getComponentCount() > 0);
			}
			assertTrue(leaves > 10);
			// Row 0 is the root, a group, which must show no items.
			tree.setSelectionRow(0);
			assertEquals(0, panel.getItems().size());
		});
	}

	// a category picked while the side panel is narrower than one box (its third and fourth buttons) is shown
	@Test
	public void aGalleryCategoryPickedInANarrowedSidePanelIsShown() throws Exception {
		DocumentContext context = MainFrame3.getInstance().getContentPanel().getTabs();
		NavigationSplitPane pane = (NavigationSplitPane) tabs.getComponentAt(1);
		EventQueue.invokeAndWait(() -> tabs.setSelectedIndex(1));
		// Buttons 2 and 3 of the side panel's button panel narrow it, as the comment above says;
		// the finally block presses them again in reverse order so later tests get the panel back.
		for (int button : new int[] { 2, 3 })
			EventQueue.invokeAndWait(() -> ((JButton) DocumentContext.getButtonPanel(context).getComponent(button)).doClick());
		try {
			EventQueue.invokeAndWait(() -> {
				MainFrame3.getInstance().validate();
				find(pane, JTree.class).setSelectionRow(1);
				assertTrue(NavigationSplitPane.getEditor(pane).getComponentCount() > 0);
			});
		} finally {
			for (int button : new int[] { 3, 2 })
				EventQueue.invokeAndWait(() -> ((JButton) DocumentContext.getButtonPanel(context).getComponent(button)).doClick());
		}
	}

	@Test
	public void aThumbnailTellsAProjectFromADrawingByItsHeader() throws Exception {
		File project = new File(files, "project");
		File drawing = new File(files, "drawing");
		EventQueue.invokeAndWait(() -> {
			// The same Config writes a project with save and a single drawing with set, so
			// isProject must tell them apart from the file content alone; a file that does not
			// exist also gives false.
			new Config().save(project.getPath());
			new Config().set(drawing.getPath(), new Drawing());
		});
		assertTrue(ImageThumbnail.isProject(project.getPath()));
		assertFalse(ImageThumbnail.isProject(drawing.getPath()));
		assertFalse(ImageThumbnail.isProject(new File(files, "missing").getPath()));
	}

	@Test
	public void aLanguageChangeRebuildsTheLibraryTabsWithTheirFolders() throws Exception {
		// A plain file in the file library, which the rebuild must leave on disk.
		File kept = new File(files, "kept.txt");
		kept.createNewFile();
		// This local JTree hides the static files folder for the rest of the method.
		JTree files = find((Container) tabs.getComponentAt(2), JTree.class);
		Flags2 pictureTree = find((Container) tabs.getComponentAt(3), Flags2.class);
		JMenuItem defaultLanguage = ProgramStart.menuItem(MainFrame3ActionListener.class);
		JMenuItem english = (JMenuItem) defaultLanguage.getParent().getComponent(1);
		EventQueue.invokeAndWait(english::doClick);
		EventQueue.invokeAndWait(() -> {
			JTree newFiles = find((Container) tabs.getComponentAt(2), JTree.class);
			Flags2 newPictures = find((Container) tabs.getComponentAt(3), Flags2.class);
			// The rebuilt trees must be new objects that still list their folders.
			assertNotSame(files, newFiles);
			assertNotSame(pictureTree, newPictures);
			assertTrue(names(newFiles).contains("docs"));
			assertTrue(names(newPictures).contains("drops"));
		});
		assertTrue(kept.exists());
	}

	@Test
	public void aDrawingDraggedOntoThePictureLibraryIsSavedInTheChosenFolderAndShowsThere() throws Exception {
		EventQueue.invokeAndWait(() -> tabs.setSelectedIndex(3));
		TreeSplitPane pane = (TreeSplitPane) tabs.getComponentAt(3);
		// drops becomes the chosen folder of the picture library, where the dropped drawing is
		// saved.
		select(find(pane, Flags2.class), "drops");
		EventQueue.invokeAndWait(() -> {
			tabs.getRootPane().validate();
			ProgramStart.penTriangle();
			MainFrame3.getInstance().getToolbar().gradientButton.doClick();
			DrawingPanel canvas = TileCell.mainView;
			CanvasArea area = pane.getDetailPanel();
			// The drop point is the centre of the detail panel, converted to the canvas's
			// coordinates because every event below goes to the canvas.
			Point drop = SwingUtilities.convertPoint(area, area.getWidth() / 2, area.getHeight() / 2, canvas);
			// A press and release at (200, 150), then a press there, a drag to the drop point and
			// a release; presses and drags carry BUTTON1_DOWN_MASK, releases no modifiers, and the
			// drag reports NOBUTTON.
			int[][] steps = { { MouseEvent.MOUSE_PRESSED, 200, 150 }, { MouseEvent.MOUSE_RELEASED, 200, 150 },
					{ MouseEvent.MOUSE_PRESSED, 200, 150 }, { MouseEvent.MOUSE_DRAGGED, drop.x, drop.y },
					{ MouseEvent.MOUSE_RELEASED, drop.x, drop.y } };
			for (int[] p : steps)
				canvas.dispatchEvent(new MouseEvent(canvas, p[0], System.currentTimeMillis(),
						p[0] == MouseEvent.MOUSE_RELEASED ? 0 : InputEvent.BUTTON1_DOWN_MASK, p[1], p[2], 1, false,
						p[0] == MouseEvent.MOUSE_DRAGGED ? MouseEvent.NOBUTTON : MouseEvent.BUTTON1));
		});
		// Exactly one file is saved in drops, then the detail panel is polled for up to about ten
		// seconds until it shows it.
		assertEquals(1, new File(pictures, "drops").list().length);
		for (int i = 0; i < 100 && pane.getDetailPanel().getComponentCount() < 1; i++)
			Thread.sleep(100);
		EventQueue.invokeAndWait(() -> {
			assertEquals(1, pane.getDetailPanel().getComponentCount());
			// the page is left empty for the other tests
			MainFrame3.getInstance().getToolbar().getFirstButton().doClick();
			TileCell.mainView.getScene().getDrawings().clear();
		});
	}

	// a folder whose copy fails (a picture of its name is in the chosen folder) gets no node in the picture tree
	@Test
	public void aFolderThatCouldNotBeImportedIsNotShown() throws Exception {
		// A folder "trip" holding one text file, made in a new temporary folder outside the home.
		File source = new File(Files.createTempDirectory("import").toFile(), "trip");
		source.mkdir();
		new File(source, "a.txt").createNewFile();
		// A picture file named "trip" already in imports; the import of the folder of the same
		// name cannot be copied there.
		ImageIO.write(new BufferedImage(4, 4, BufferedImage.TYPE_INT_RGB), "png", new File(pictures, "imports/trip"));
		EventQueue.invokeAndWait(() -> tabs.setSelectedIndex(3));
		Flags2 tree = find((Container) tabs.getComponentAt(3), Flags2.class);
		// Item 6 of imports' menu opens a file chooser; the click is queued so the chooser's
		// dialog can be found from this thread.
		EventQueue.invokeLater(menuItem(tree, select(tree, "imports"), Flags2.getPopupMenu(tree), 6)::doClick);
		JFileChooser chooser = find(shownDialog().getContentPane(), JFileChooser.class);
		EventQueue.invokeAndWait(() -> {
			chooser.setSelectedFile(source);
			chooser.approveSelection();
		});
		// imports, still selected, must have no child node.
		EventQueue.invokeAndWait(() -> assertEquals(0, ((TreeNode) tree.getSelectionPath().getLastPathComponent()).getChildCount()));
	}

	@Test
	public void aDoubleClickOnADrawingsThumbnailLoadsNoProject() throws Exception {
		EventQueue.invokeAndWait(() -> {
			tabs.setSelectedIndex(2);
			ProgramStart.penTriangle();
			// Config.set saves the page's first drawing on its own as shapes/triangle, a drawing
			// file and not a project.
			new Config().set(new File(files, "shapes/triangle").getPath(), TileCell.mainView.getScene().getDrawings().get(0));
		});
		SplitTreePane pane = (SplitTreePane) tabs.getComponentAt(2);
		select(find(pane, JTree.class), "shapes");
		TaskRunner view = SplitTreePane.getContentView(pane);
		for (int i = 0; i < 100 && view.getComponentCount() < 1; i++)
			Thread.sleep(100);
		EventQueue.invokeAndWait(() -> {
			Component thumb = view.getComponent(0);
			// ProjectLoader.loadFile read the drawing as a project: EOFException
			thumb.dispatchEvent(new MouseEvent(thumb, MouseEvent.MOUSE_CLICKED, 0, 0, 5, 5, 2, false, MouseEvent.BUTTON1));
			// The double click must leave the document with its one page.
			assertEquals(1, MainFrame3.getInstance().getContentPanel().getTabs().getPrimaryPanel().getPageCount());
			TileCell.mainView.getScene().getDrawings().clear();
		});
	}

	/** The names of the folders right below the tree's root. */
	private static List<String> names(JTree tree) {
		// User objects are turned into names with String.valueOf, so a null one shows up as
		// "null".
		List<String> names = new ArrayList<String>();
		DefaultMutableTreeNode root = (DefaultMutableTreeNode) tree.getModel().getRoot();
		for (int i = 0; i < root.getChildCount(); i++)
			names.add(String.valueOf(((DefaultMutableTreeNode) root.getChildAt(i)).getUserObject()));
		return names;
	}

	/** Selects the folder of a library tree named by the path below its root and gives its row. */
	private static int select(JTree tree, String... names) throws Exception {
		// A one-element array carries the row out of the lambda.
		int[] row = new int[1];
		EventQueue.invokeAndWait(() -> {
			DefaultMutableTreeNode node = (DefaultMutableTreeNode) tree.getModel().getRoot();
			// Each name is looked up among the current node's children; a name with no match
			// leaves the node where it is, and with no names the root is selected.
			for (String name : names) {
				for (int i = 0; i < node.getChildCount(); i++)
					if (name.equals(((DefaultMutableTreeNode) node.getChildAt(i)).getUserObject()))
						node = (DefaultMutableTreeNode) node.getChildAt(i);
			}
			TreePath path = new TreePath(node.getPath());
			tree.setSelectionPath(path);
			// The path is scrolled into view, which expands its parents, so getRowForPath gives a
			// visible row.
			tree.scrollPathToVisible(path);
			row[0] = tree.getRowForPath(path);
		});
		return row[0];
	}

	/** Presses the row's menu open with the right button and returns its item. */
	private static JMenuItem menuItem(JTree tree, int row, JPopupMenu menu, int item) throws Exception {
		JMenuItem[] found = new JMenuItem[1];
		EventQueue.invokeAndWait(() -> {
			Rectangle r = tree.getRowBounds(row);
			// A press 2 px in from the row's left edge at its vertical middle, with button 3 and
			// the popup-trigger flag set, opens the tree's menu.
			tree.dispatchEvent(new MouseEvent(tree, MouseEvent.MOUSE_PRESSED, System.currentTimeMillis(), 0,
					r.x + 2, r.y + r.height / 2, 1, true, MouseEvent.BUTTON3));
			// The menu must be showing before its item is taken by index.
			assertTrue(menu.isVisible());
			found[0] = (JMenuItem) menu.getComponent(item);
		});
		return found[0];
	}

	/** Selects the picture tree's root and presses the program icon painted beside it, which opens the root's menu; gives its item. */
	private static JMenuItem rootMenuItem(Flags2 tree, int item) throws Exception {
		// Called with no names, select picks the tree's root.
		select(tree);
		JMenuItem[] found = new JMenuItem[1];
		EventQueue.invokeAndWait(() -> {
			tabs.getRootPane().validate();
			// The tree is validated and painted first, so the icon has been drawn before its
			// anchor is read.
			tree.paintImmediately(tree.getVisibleRect());
			Point icon = Flags2.getAnchor(tree);
			tree.dispatchEvent(new MouseEvent(tree, MouseEvent.MOUSE_PRESSED, System.currentTimeMillis(), 0,
					icon.x + 9, icon.y + 9, 1, false, MouseEvent.BUTTON1));
			assertTrue(Flags2.getPopupMenu(tree).isVisible());
			found[0] = (JMenuItem) Flags2.getPopupMenu(tree).getComponent(item);
		});
		return found[0];
	}

	/** Presses the item, which opens a modal dialog, types the name and presses the dialog's button. */
	private static void dialogButton(JMenuItem item, String name, int button) throws Exception {
		// Queued, because the dialog the click opens would hold an invokeAndWait until it closes.
		EventQueue.invokeLater(item::doClick);
		JDialog shown = shownDialog();
		EventQueue.invokeAndWait(() -> {
			if (name != null)
				find(shown.getContentPane(), JTextField.class).setText(name);
			// n counts only the JButtons directly in the content pane, because the && stops before
			// n++ for other components; the button-th one is pressed, 0 being the first.
			int n = 0;
			for (Component c : shown.getContentPane().getComponents())
				if (c instanceof JButton && n++ == button)
					((JButton) c).doClick();
		});
		// An empty task run after everything the button press queued on the event thread, so its
		// effects are done when this method returns.
		EventQueue.invokeAndWait(() -> { });
	}

	/** Waits up to ten seconds for a dialog to show and gives it. */
	private static JDialog shownDialog() throws Exception {
		JDialog dialog = null;
		// Polls up to 100 times at 100 ms; if several dialogs are showing, the last one in the
		// window list is returned, and null if none shows.
		for (int i = 0; i < 100 && dialog == null; i++) {
			Thread.sleep(100);
			for (Window w : Window.getWindows())
				if (w instanceof JDialog && w.isShowing())
					dialog = (JDialog) w;
		}
		return dialog;
	}

	/**
	 * Typed depth-first search that returns the first component of the given type in child order,
	 * or null if there is none.
	 */
	private static <T> T find(Container c, Class<T> type) {
		for (Component child : c.getComponents()) {
			if (type.isInstance(child))
				return type.cast(child);
			if (child instanceof Container) {
				T t = find((Container) child, type);
				if (t != null)
					return t;
			}
		}
		return null;
	}
}
