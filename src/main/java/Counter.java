import greenfoot.Actor;
import greenfoot.GreenfootImage;
import java.awt.Color;

/**
 * Shows a text followed by a number, such as the score or the lives left
 * 
 */
public class Counter extends Actor
{
    private String prefix; // text shown before the value

    /**
     * Constructor for objects of class Counter
     */
    public Counter(String prefix)
    {
        this.prefix = prefix;
        setValue(0);
    }

    /**
     * shows the prefix followed by the value
     * @param value number to show
     */
    public void setValue(int value)
    {
        setImage(new GreenfootImage(prefix + value, 22, Color.WHITE, new Color(0, 0, 0, 0)));
    }
}
