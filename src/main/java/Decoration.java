/*
 * Abstract EditableShape subtype that carries drawing settings: a color (pink by default), an
 * alpha composite, and a name, each with a getter and setter. Subclasses must implement paint
 * against a target shape.
 */
import java.awt.AlphaComposite;
import java.awt.Color;
import java.awt.Graphics;

public abstract class Decoration extends EditableShape {

	private static final long serialVersionUID = 1174033011843881226L;
	protected Color color = Color.pink;
	/**
	 * SRC_OVER with alpha 1f draws the source fully opaque over whatever is underneath.
	 */
	protected AlphaComposite composite = AlphaComposite.getInstance(
			AlphaComposite.SRC_OVER, 1f);
	protected String name;

	@Override
	public abstract void paint(Graphics g,EditableShape target);

	public Color getColor(){
		return color;
	}

	public void setColor(Color color){
		this.color = color;
	}

	public AlphaComposite getComposite(){
		return composite;
	}

	public void setComposite(AlphaComposite composite){
		this.composite = composite;
	}
	public String getName(){
		return name;
	}

	public void setName(String name){
		this.name = name;
	}
}
