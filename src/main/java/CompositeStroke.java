import java.awt.Shape;
import java.awt.Stroke;

/**
 * Klasa służąca do łączenia dwóch obiektów Stroke w jeden.
 */
public class CompositeStroke implements Stroke
{
    private Stroke first;
    private Stroke second;
    

    /**
     * Umożliwia określenie dwóch obiektów Stroke. Dzięki temu Shape podane w metodzie 
     * createStrokedShape(Shape aShape) zostanie ponownie "obrysowane" przez drugi obiekt
     * Stroke.
     *
     * @param first pierwszy obiekt klasy Stroke
     * @param second drugi obiekt klasy Stroke
     */
    public CompositeStroke (Stroke first, Stroke second)
    {
        this.first = first;
        this.second = second; 
    }
    
    
    /**
     * Obrysowuje Shape za pomocą pierwszego obiektu Stroke, a następnie ponownie
     * obrysowuje wynik za pomocą drugiego obiektu Stroke.
     *
     * @param shape argument typu Shape
     * @return zwraca nowy argument Shape, ktory został ponownie obrysowany
     * @see Shape
     */
    @Override
    public Shape createStrokedShape (Shape shape)
    {
        shape = first.createStrokedShape (shape);
        return second.createStrokedShape (shape);
    }
}
