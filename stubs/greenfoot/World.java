// Stand-in for the Greenfoot engine, written from what this game calls; not the engine's own code.
package greenfoot;

import java.awt.Graphics;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Comparator;
import java.util.List;
import java.util.stream.Collectors;

public class World
{
    private final int width, height; // in cells; this game's cells are one pixel
    final List<Actor> actors = new ArrayList<>(); // in the order they were added
    private GreenfootImage background;
    private List<Class<?>> paintOrder = List.of(); // first on top

    public World(int width, int height, int cellSize)
    {
        this.width = width;
        this.height = height;
    }

    public void act()
    {
    }

    public int getWidth()
    {
        return width;
    }

    public int getHeight()
    {
        return height;
    }

    public void setBackground(String file)
    {
        background = new GreenfootImage(file);
    }

    /**
     * Actors of the first class are painted on top; those of classes not named, below all named.
     */
    public void setPaintOrder(Class<?>... classes)
    {
        paintOrder = Arrays.asList(classes);
    }

    /**
     * Places the actor (kept inside the world), then calls its addedToWorld.
     */
    public void addObject(Actor actor, int x, int y)
    {
        actors.add(actor);
        actor.world = this;
        actor.setLocation(x, y);
        actor.addedToWorld(this);
    }

    public void removeObject(Actor actor)
    {
        if (actors.remove(actor))
            actor.world = null;
    }

    public void removeObjects(Collection<? extends Actor> list)
    {
        for (Actor actor : new ArrayList<>(list))
            removeObject(actor);
    }

    public <A> List<A> getObjects(Class<A> cls)
    {
        return actors.stream().filter(cls::isInstance).map(cls::cast).collect(Collectors.toList());
    }

    /**
     * The background, then each actor's image centred on its location, in paint order.
     */
    void paint(Graphics g)
    {
        g.drawImage(background.getAwtImage(), 0, 0, null);
        List<Actor> order = new ArrayList<>(actors);
        order.sort(Comparator.comparingInt(actor -> -paintRank(actor)));
        for (Actor actor : order) {
            GreenfootImage image = actor.getImage();
            g.drawImage(image.getAwtImage(), actor.getX() - image.getWidth() / 2, actor.getY() - image.getHeight() / 2, null);
        }
    }

    private int paintRank(Actor actor)
    {
        for (int i = 0; i < paintOrder.size(); i++)
            if (paintOrder.get(i).isInstance(actor))
                return i;
        return paintOrder.size();
    }
}
