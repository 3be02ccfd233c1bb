// Stand-in for the Greenfoot engine, written from what this game calls; not the engine's own code.
package greenfoot;

import java.awt.Rectangle;

public class Actor
{
    World world; // set and cleared by World
    private int x, y; // centre of the image
    private GreenfootImage image;

    /**
     * Starts with the class image that project.greenfoot names, if any.
     */
    public Actor()
    {
        String file = Runner.project.getProperty("class." + getClass().getName() + ".image");
        if (file != null)
            image = new GreenfootImage(file);
    }

    public void act()
    {
    }

    /**
     * Called by World.addObject once the actor is placed.
     */
    protected void addedToWorld(World world)
    {
    }

    public void setImage(String file)
    {
        setImage(new GreenfootImage(file));
    }

    public void setImage(GreenfootImage image)
    {
        this.image = image;
    }

    public GreenfootImage getImage()
    {
        return image;
    }

    public int getX()
    {
        return x;
    }

    public int getY()
    {
        return y;
    }

    /**
     * Moves the actor, kept inside the world: 0..width-1 and 0..height-1.
     */
    public void setLocation(int x, int y)
    {
        this.x = Math.max(0, Math.min(world.getWidth() - 1, x));
        this.y = Math.max(0, Math.min(world.getHeight() - 1, y));
    }

    public World getWorld()
    {
        return world;
    }

    /**
     * @return another actor of the class whose image overlaps this one's, or null
     */
    protected Actor getOneIntersectingObject(Class<?> cls)
    {
        for (Actor other : world.actors)
            if (other != this && cls.isInstance(other) && bounds().intersects(other.bounds()))
                return other;
        return null;
    }

    private Rectangle bounds()
    {
        return new Rectangle(x - image.getWidth() / 2, y - image.getHeight() / 2, image.getWidth(), image.getHeight());
    }
}
