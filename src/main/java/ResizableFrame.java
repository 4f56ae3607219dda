/*
 * Makes an undecorated window that the user can resize by dragging its right edge, bottom edge or
 * bottom-right corner. Hovering within 5 pixels of an edge sets resizeMode and the cursor and
 * records the pointer. Dragging then grows or shrinks the frame by how far the pointer moved since
 * the previous event. The top title bar gets its own motion listener, built around this frame. The
 * resize logic works as described while OptionsPopupMenu.guard is zero.
 */
import java.awt.BorderLayout;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Point;
import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionListener;

import javax.swing.JFrame;
import javax.swing.JPanel;

public class ResizableFrame extends JFrame implements MouseMotionListener
{
   private static final long serialVersionUID = 1L;
   private JPanel titleBar;
   /**
    * Written only by mouseMoved. mouseDragged returns at once while it is 0, so a drag that starts
    * away from an edge changes nothing.
    */
   private int resizeMode;
   private Point lastPoint;
   /**
    * Pointer position from the event before lastPoint; the two give a per-event delta, so each
    * drag event resizes only by the movement since the one before.
    */
   private Point prevPoint;
   
   public ResizableFrame(){

      setUndecorated(true);
      // titleBar must exist before registerListeners attaches a listener to it.
      buildTitleBar();
      registerListeners();
      showWindow();
      addMouseMotionListener(this);
      
   }
   public void buildTitleBar(){

      titleBar = new JPanel();
      titleBar.setPreferredSize(new Dimension(600, 40));
      add(titleBar, BorderLayout.NORTH); // the layout constraint was blank and threw: the title bar goes on top
      
   }
   public void registerListeners(){

      // Needs buildTitleBar to have run first, or titleBar is still null here.
      titleBar.addMouseMotionListener(new DragMoveListener2(this));
      
   }
   /* resize
    * 
    * resizeMode values:
    *  0: default
    *  2: resize right side
    *  3: resize bottom side
    *  5: resize bottom right corner
    */
   public void mouseDragged(MouseEvent ev)
   {
      int flag = OptionsPopupMenu.guard;
      int cmp = resizeMode;
      if(flag == 0){
         if(cmp == 0){
            return;
         }// if end
         
         // Shifts the points so the deltas below measure movement since the last event; the first
         // drag measures from the point mouseMoved stored on hover.
         prevPoint = lastPoint;
         lastPoint = ev.getPoint();
         cmp = resizeMode;
      }// if end
      
      int target = 2;
      if (flag == 0) {
         if(cmp == target)
         {
            // Example: width 600, prevPoint.x 596, lastPoint.x 604 gives a new width of 608;
            // setSize leaves the frame's location unchanged, so only the right edge moves.
            setSize(new Dimension(getSize().width + lastPoint.x - prevPoint.x, getSize().height));
         }// if end
         cmp = resizeMode;
         target = 3;
      }// if end
      if (flag == 0) {
         if(cmp == target)
         {
            setSize(new Dimension(getSize().width, getSize().height + lastPoint.y - prevPoint.y));
         }// if end
         cmp = resizeMode;
         target = 5;
      } // if end
      if (cmp != target){
         return;
      }// if end
      // Corner mode applies the x and y deltas together.
      setSize(new Dimension(getSize().width + lastPoint.x - prevPoint.x, getSize().height + lastPoint.y - prevPoint.y));
      
   }
   public void mouseMoved(MouseEvent ev)
   {
      int flag = OptionsPopupMenu.guard;
      Dimension dim = getSize();
      // Distance from the pointer to the bottom edge. By the end of the first block, num holds the
      // distance to the right edge on every path.
      int num = dim.height - ev.getY();
      // bottom right corner
      if(flag == 0){
         int value;
         int offset;
         if(num > 0){
            value = dim.height - ev.getY();
            offset = 5;
            if(flag != 0){
               num = value - offset;
            }// if end
            else if(value <= offset){
               num = dim.width - ev.getX();
               if(flag == 0){
                  if(num > 0){
                     value = dim.width - ev.getX();
                     offset = 5;
                     if(flag == 0){
                        if(value <= offset){
                           // A pointer 1 to 5 pixels from both the right and bottom edges, e.g.
                           // (597, 498) in a 600x500 frame, picks the corner. It is tested first,
                           // so the corner wins over either edge.
                           setCursor(Cursor.getPredefinedCursor(Cursor.SE_RESIZE_CURSOR));
                           resizeMode = 5;
                           lastPoint = ev.getPoint();
                           if(flag == 0){
                              return;
                           }// if end
                        }// if end
                        value = dim.width;
                        offset = ev.getX();
                     }// if end
                  }// if end
                  else{
                     value = dim.width;
                     offset = ev.getX();
                  }// else end
                  num = value - offset;
               }// if end
            }// else if end
            else{
               value = dim.width;
               offset = ev.getX();
               num = value - offset;
            }// else end
         }// if end
         else{
            value = dim.width;
            offset = ev.getX();
            num = value - offset;
         }// else end
      }// if end
      // right side
      if(flag == 0){
         int value;
         int offset;
         if(num > 0){
            value = dim.width - ev.getX();
            offset = 5;
            if(flag == 0){
               if(value <= offset){
                  // Right edge at any height, e.g. (597, 200) in a 600x500 frame.
                  setCursor(Cursor.getPredefinedCursor(Cursor.E_RESIZE_CURSOR));
                  resizeMode = 2;
                  lastPoint = ev.getPoint();
                  if(flag == 0){
                     return;
                  }// if end
               }// if end
               value = dim.height;
               offset = ev.getY();
            }// if end
         }// if end
         else{
            value = dim.height;
            offset = ev.getY();
         }// else end
         num = value - offset;
      }// if end
      if(flag == 0){
         // A pointer at or past the bottom edge (distance 0 or less) resets to no resizing.
         if(num <= 0){
            setCursor(Cursor.getDefaultCursor());
            resizeMode = 0;
            return;
         }// if end
         
         num = dim.height - ev.getY();
      }// if end
      // bottom side
      if(num <= 5){
         // Bottom edge, e.g. (300, 497) in a 600x500 frame.
         setCursor(Cursor.getPredefinedCursor(8));
         resizeMode = 3;
         lastPoint = ev.getPoint();
         if(flag == 0){
            return;
         }// if end
      }// if end
      // Any other position clears the mode, so later drags do nothing.
      setCursor(Cursor.getDefaultCursor());
      resizeMode = 0;
      
   }// mouseMoved() end
   public void showWindow(){

      setVisible(true);
      // The size is applied after the window is made visible. EXIT_ON_CLOSE ends the whole
      // application when this frame closes.
      setSize(600, 500);
      setDefaultCloseOperation(EXIT_ON_CLOSE);
      
   } // showWindow end
   
} // class end
