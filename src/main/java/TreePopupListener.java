/*
 * Mouse handler for a Flags2 tree that decides when to show its popup menu. A press inside a small
 * box at the tree's anchor point opens the menu for the current selection. Otherwise, a
 * right-button press on a row below the root opens the menu for that row. The menu's item states
 * are refreshed from the chosen path before it is shown.
 */
import java.awt.Point;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.tree.TreePath;

class TreePopupListener extends MouseAdapter
{
	final Flags2 tree;

    TreePopupListener(Flags2 tree)
    {
        this.tree = tree;
    }

    @Override
    public void mousePressed(MouseEvent e)
    {
        // A missing anchor is set to the origin, so the box then covers roughly 0–18 on each axis.
        if(Flags2.getAnchor(tree) == null)
            Flags2.setAnchor(tree, new Point(0, 0));
        // a press inside the 18x18 box at the anchor opens the menu for the current selection
        double x = e.getX();
        // All four bounds are strict; with anchor (10, 5), x must be above 10 and below 28.
        if(x > Flags2.getAnchor(tree).getX())
        {
            double x1 = e.getX();
            if(x1 < Flags2.getAnchor(tree).getX() + 18D)
            {
                double y = e.getY();
                if(y > Flags2.getAnchor(tree).getY())
                {
                    double y1 = e.getY();
                    if(y1 < Flags2.getAnchor(tree).getY() + 18D)
                    {
                        TreePath treepath = tree.getSelectionPath();
                        // Without a selection the box press does nothing and does not fall through
                        // to the row check.
                        if(treepath == null)
                            return;
                        Flags2.getPopupMenu(tree).updateItemStates(treepath);
                        Flags2.getPopupMenu(tree).show(tree, e.getX(), e.getY());
                        return;
                    }
                }
            }
        }
        TreePath treepath1 = tree.getPathForLocation(e.getX(), e.getY());
        if(treepath1 == null)
            return;
        int button = e.getButton();
        // 3 matches MouseEvent.BUTTON3, usually the right button.
        if(button != 3)
            return;
        int count = treepath1.getPathCount();
        // A path count of 1 means the press landed on the root row, which gets no menu.
        if(count != 1)
        {
            Flags2.getPopupMenu(tree).updateItemStates(treepath1);
            Flags2.getPopupMenu(tree).show(tree, e.getX(), e.getY());
        }
    }
}
