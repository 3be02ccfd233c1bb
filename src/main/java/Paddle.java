import greenfoot.Actor;
import greenfoot.Greenfoot;
import greenfoot.World;

/**
 * The paddle the player moves to bounce the ball
 * 
 */

public class Paddle extends Actor
{

    /**
     * Non-null only while the ball sits on the paddle; releasing it sets this to null, which
     * haveBall reports.
     */
    private Ball myBall; // the ball for the paddle
    private Ball myBall2; // for ballpowerUp
    public int wideCounter; // timer
    public static boolean wide; //if widepaddle is true or false
    public Paddle()
    {
        setImage("paddle.png"); //image for paddle
        wideCounter = 2000; //timer var for wide paddle
        wide = false; // a new paddle starts narrow
    }
    
    /*
     * gives the paddle a new ball once it is in the world
     * @param world the world the paddle was added to
     */
    public void addedToWorld(World world){
        newBall();

    }
  
    public void act() 
    {
        
        // Holding both arrows moves 9 left then 9 right, leaving the paddle in place.
        if (Greenfoot.isKeyDown("left")) //paddle does left
            moveSideways(-9); // move paddle
            
         if (Greenfoot.isKeyDown("right")) // paddle does right
             moveSideways(9); // move paddle
             
        if (haveBall()&&Greenfoot.isKeyDown("space"))
            releaseBall();
            
           if(wide)
            {
                wideCounter--;
            }
            
            // The wide paddle lasts 2000 act cycles, then the normal image and the counter come
            // back.
            if(wideCounter <= 0)
            {
               setImage("paddle.png");
               wideCounter = 2000;
               wide = false;
            }
    }
    
     /**
     * moves paddle and ball with it
     * @param dist distance traveled
     */  
    private void moveSideways(int dist)
    {
        setLocation(getX()+dist,getY());
        // Held balls move with the paddle so they stay 20 pixels above it.
        if (myBall != null && !Board.ball2)
        {
            myBall.move(dist);
        }
        else if(myBall != null && myBall2 != null && Board.ball2)
        {
             myBall.move(dist);
             myBall2.move(dist); 
        }
    }
    /*
     * Creates a new ball for the paddle
     */
    public void newBall()
    {
        if (!Board.ball2)
        {
            
            myBall=new Ball();
            getWorld().addObject(myBall,getX(),getY()-20);  // places a ball
      
        }
        else
        {
            
            myBall=new Ball();
            myBall2 = new Ball(true); // marked as the extra ball
            getWorld().addObject(myBall,getX(),getY()-20);
            getWorld().addObject(myBall2,getX(),getY()-20);
        }
        }
    
    /**
     * if Paddle have a ball
     * @return true or false for having a ball
     */
    public boolean haveBall()
    {
        return myBall!=null;
    }
    
    /**
     * releases the ball to move
     */
    public void releaseBall()
    {
        if (!Board.ball2)
        {
              
            myBall.release();
            myBall=null;    
        }
        else
        {
            myBall.release();
            myBall=null;    
            myBall2.release();
            myBall2=null;
            // Clearing ball2 makes the next newBall give a single ball.
            Board.ball2 = false;
        }
    }
    
    /**
     * wide paddle
     */
    public void widePaddle(){
        setImage("extraPaddle.png");
        wide = true;    
    }
}
