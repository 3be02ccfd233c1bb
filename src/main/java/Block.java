import greenfoot.Actor;
import greenfoot.Greenfoot;

/**
 * Creates the blocks to be destoyed from spaceships and planets 
 * 
 */
public class Block extends Actor
{
    private int color;
    private int value; // points added to the score when the block is hit
    private String[] imgs = {"block1.png","block2.png", "block3.png", "block4.png", "block5.png", 
    "block6.png", "block7.png", "block8.png"}; // array of images

    /**
     * Constructor for objects of class Block
     */
    public Block()
    {
        
    }
    
    /**
     * Constructor for objects of class Block
     */
    public Block(int color)
    {
        // Colors 0 to 7 index imgs and are worth 100 to 170 points; the no-argument constructor
        // leaves value at 0.
        value = color*10 + 100;
        setImage(imgs[color]);
    }

    /**
     *checks ball
     */
    public void act()
    {
        checkBall();
    }
    
    /**
     * check for collision with ball
     */
    private void checkBall()
    {
        if (getOneIntersectingObject(Ball.class)!=null){
            Board.score+=value;
            // 25% chance, only when no power-up is already falling; the type is 0, 1 or 2.
            if (Greenfoot.getRandomNumber(100)<25&&getWorld().getObjects(PowerUp.class).isEmpty()){
                getWorld().addObject(new PowerUp(Greenfoot.getRandomNumber(3)),getX(),getY());
            }
            // Removed last, since the lines above need getWorld().
            getWorld().removeObject(this);
        }
    }
}
