import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.LinearGradientPaint;
import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;
import java.awt.image.BufferedImage;

import javax.swing.ImageIcon;

/**
 * Displays an icon of a gradient for a button
 *
 */
public class GradientIcon extends ToolbarToggleButton 
{
	private static final long serialVersionUID = -477705107637304331L;
	//the proportion of the dividing intervals at which the colors will be blended.
	private float[] fractions;
	//colors used in the gradient
	private Color[] colors;
	//a code representing the gradient orientation
	private byte type;
	//the width of the gradient icon
	private int width = 20;
	//the height of the gradient icon
	private int height = 20;
	
	public GradientIcon()
	{
		
	}
	
	public GradientIcon(float[] fractions, Color[] colors, byte type)
	{
		this.fractions = fractions;
		this.colors = colors;
		this.type = type;
		BufferedImage im = new BufferedImage(width, height, BufferedImage.TYPE_4BYTE_ABGR);
		Graphics2D g2d = im.createGraphics();
			
		//create a custom-colored gradient based on the type requested
		LinearGradientPaint gradient = null;
		
		switch(type)
		{
		case 1: 			
			gradient = new LinearGradientPaint(
				new Point2D.Float( 0, 0),
				new Point2D.Float(width, 0), fractions, colors);
			break;
			
		case 2: 
			gradient = new LinearGradientPaint(
				new Point2D.Float(0, 0),
				new Point2D.Float(0, height), fractions, colors);
			break;
			
		case 3: 
			gradient = new LinearGradientPaint(
				new Point2D.Float(0, 0),
				new Point2D.Float(width, height), fractions, colors);
			break;
			
		case 4: 
			gradient = new LinearGradientPaint(
				new Point2D.Float(0, height),
				new Point2D.Float(width, 0), fractions, colors);
			break;
		}
		
		//background
		g2d.setPaint(gradient);
		g2d.fill(new Rectangle2D.Float(0, 0, width, height));
		g2d.dispose();
		//use the generated gradient icon
		this.setIcon(new ImageIcon(im));	
	}
	
	public void setGradient(float[] fractions, Color[] colors, byte type)
	{
		this.fractions = fractions;
		this.colors = colors;
		this.type = type;
		BufferedImage im = new BufferedImage(width, height, BufferedImage.TYPE_4BYTE_ABGR);
		Graphics2D g2d = im.createGraphics();
			
		//create a custom-colored gradient based on the type requested
		LinearGradientPaint gradient = null;
		switch(type)
		{
		case 1: 
			gradient = new LinearGradientPaint(
				new Point2D.Float( 0, 0),
				new Point2D.Float(width, 0), fractions, colors);
			break;
			
		case 2: 
			gradient = new LinearGradientPaint(
				new Point2D.Float(0, 0),
				new Point2D.Float(0, height), fractions, colors);
			break;
			
		case 3: 
			gradient = new LinearGradientPaint(
				new Point2D.Float(0, 0),
				new Point2D.Float(width, height), fractions, colors);
			break;
			
		case 4: 
			gradient = new LinearGradientPaint(
				new Point2D.Float(0, height),
				new Point2D.Float(width, 0), fractions, colors);
			break;
		}
		
		//background
		g2d.setPaint(gradient);
		g2d.fill(new Rectangle2D.Float(0, 0, width, height));
		g2d.dispose();
		
		//use the generated gradient icon
		this.setIcon(new ImageIcon(im));	
	}

	public byte getType() 
	{
		return type;
	}

	public void setType(byte type) 
	{
		this.type = type;
	}

	public float[] getFractions() 
	{
		return fractions;
	}

	public void setFractions(float[] fractions) 
	{
		this.fractions = fractions;
	}

	public Color[] getColors() 
	{
		return colors;
	}

	public void setColors(Color[] colors) 
	{
		this.colors = colors;
	}
}
