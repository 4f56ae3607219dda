/*
 * Routes an action event to a method on a target object fixed at construction. With a method name,
 * it calls that public method reflectively. Without one, it hands the event to the target's own
 * actionPerformed when the target is an ActionListener, and otherwise reflects on a default name.
 */
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class MethodInvokingListener implements ActionListener {
  private Object target = null;
  private String methodName = null;

  private static final String defaultMethod = "".intern();

  public MethodInvokingListener(Object target, String methodName) {
    this.target = target;
    this.methodName = methodName;
  }

  public MethodInvokingListener(Object target, boolean flag) {
    this.target = target;
    this.methodName = null;
  }

  public MethodInvokingListener(Object target) {
    this.target = target;
    this.methodName = null;
  }

  public void actionPerformed(ActionEvent event) {
    // A null target throws NullPointerException here.
    Class clazz = this.target.getClass();

    // Without a method name the default handler method is invoked
    if (this.methodName != null) {
      try {
        // getMethod matches parameter types exactly, so the target method must declare a parameter
        // of exactly the event's runtime class; any failure is printed and swallowed.
        clazz.getMethod(this.methodName, new Class[] { event.getClass() }).invoke(this.target, new Object[] { event });
        return;
      }
      catch (Exception exception) {
        exception.printStackTrace();
        return;
      }
    }
    // the default method name is blank: a listener target handles the event itself
    if (this.target instanceof ActionListener) {
      ((ActionListener) this.target).actionPerformed(event);
      return;
    }
    try {
      clazz.getMethod(defaultMethod, new Class[] { event.getClass() }).invoke(this.target, new Object[] { event });
    }
    catch (Exception exception) {
      exception.printStackTrace();
    }
  }
}
