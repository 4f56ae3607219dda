/*
 * Serializable class with no state, holding only a fixed serialVersionUID.
 */
import java.io.Serializable;

public class SerializableStub implements Serializable {

	private static final long serialVersionUID = 2533211903986454714L;

}
