import greenfoot.Actor;
import greenfoot.Greenfoot;

public class Ball extends Actor
{
    private int deltaX; // Ball's speed in the horizontal direction
    private int deltaY; // Ball's speed in the vertical direction
    /**
     * Smoke is added every second act cycle, as smokeCounter runs 2 down to 0.
     */
    private int smokeCounter=2; // counter used for the timing of the smoke
    private boolean stuck=true; // boolean for know if ball is stuck
    /**
     * Number of act cycles between color changes.
     */
    private int colorCounter=50; // counter used for timing
    private int img = 1; // index of the next color image; the ball starts with imgs[0]
    private String[] imgs = {"ball.png","ball2.png", "ball3.png", "ball4.png"}; // String array of image names
    
    
    //fields for the extra ball and slow ball power ups
    public boolean extra;
    public static boolean slowBall;
    private int slowCounter = 2000; // act cycles left of a slow power-up
    
    /**
     * Creates a normal ball and resets the slow ball power up
     */
    public Ball()
    {
        setImage(imgs[0]); // set the image to the first image in the array
        slowCounter = 2000; //for slow ball
        slowBall = false; //for slow ball
        extra = false; //for power up ball 
    }

    /**
     * Passing true marks this ball as the extra ball, whose loss costs no life.
     */
    public Ball(boolean xtra)
    {
        setImage(imgs[0]); // set the image to the first image in the array
       extra = xtra; //for powerUpBall
    }
 
        
    public void act() 
    {
        // changeColor leaves img at 4 after showing the last image, so wrapping here first keeps
        // imgs[img] in range.
        if (img > 3) // if next image is not in the array
        {
            img = 0; // go back to the first one
        }
        
        
        //if slow powerUp is true, set back to normal when timer runs out
        if(slowBall)
        {
            if(slowCounter <= 0)
            {
               slowBall = false;
               slowCounter = 2000;
            }
            else
                slowCounter--;
        }
        
        
        // A held ball does nothing until release() clears stuck; until then it only follows the
        // paddle through move(int).
        if (!stuck) 
        {// if the ball is not stuck
            colorCounter--; // decrement colorCounter
            changeColor(); // call changeColor method
            move(); // call move method
            makeSmoke(); // call makeSmoke method
            // Must stay last, because it can remove the ball, after which getWorld() is null.
            checkOut(); // call checkOut method
        }
    }
    
    /**
    * changes color over time
    */
    public void changeColor()
    {
        if (colorCounter <= 0) 
        {// if colorCounter is 0 or less
            setImage(imgs[img]); // set the image to the next image in the array
            img ++; // increment img
            colorCounter = 50; // reset colorCounter
        }        
    }
    
     /**
    * move ball in the current trajectory
    */
    public void move()
    {
        setLocation(getX()+deltaX,getY()+deltaY);
        checkPaddle();
        checkWalls();
        checkBlocks();
    }
    
    /**
    * check the ball against the walls
    */
    private void checkWalls()
    {
        // Greenfoot keeps actors inside the world, so any overshoot lands exactly on the edge cell
        // these tests compare against.
        if (getX()==0 || getX()==getWorld().getWidth()-1)
            deltaX=-deltaX;
        if (getY()==0)
            deltaY=-deltaY;
    }
    
    /**
    * check the ball against all the blocks
    */
    private void checkBlocks()
    {
        if (getOneIntersectingObject(Block.class) != null)
            deltaY = -deltaY;
    }
     
    /**
     * if the ball hits the bottom of the board
    */
    private void checkOut()
    {
        if (getY()==getWorld().getHeight()-1){
            ((Board)getWorld()).ballIsOut(extra);
            getWorld().removeObject(this);
        }
    }
     
     /**
     * check if ball hits paddle
     */
    private void checkPaddle()
    {
        Actor paddle=getOneIntersectingObject(Paddle.class);
        if (paddle != null){
            deltaY=-deltaY;
            // Pixels from the paddle center; integer division drops the remainder, so offset 35
            // adds 3 and offset 9 adds nothing.
            int offset=getX()-paddle.getX();
            
            if (slowBall){
                    // Slow mode steers less (offset 40 adds 2) and caps both speeds at 3.
                    deltaX += offset/15;
                    
                    if(deltaX > 3)
                        deltaX = 3;
                    if(deltaX < -3)
                        deltaX = -3;
                    if(deltaY > 3)
                        deltaY = 3;
                    if(deltaY < -3)
                        deltaY = -3;
                   
                }
                else{
            deltaX+=offset/10;
            if (deltaX>7) deltaX=7;
            if (deltaX<-7) deltaX=-7;
                }
        }
    }
    /**
     * tells the ball to move along with the paddle
     */
     public void move(int dist)
    {
        setLocation(getX()+dist,getY());
    } 
    
    /**
     * superficial for looks
     */
    private void makeSmoke()
    {
        smokeCounter--;
        if (smokeCounter == 0){
            getWorld().addObject(new Smoke(),getX(),getY());
            smokeCounter=2;
        }
    }
    
    /**
     * Gives the ball a random horizontal speed and a vertical speed that grows with the score
     */
    public void release()
    {
        // getRandomNumber(11) gives 0 to 10, so deltaX is -5 to 5 and can be 0 for a straight
        // launch.
        deltaX=Greenfoot.getRandomNumber(11)-5;
        // The ranges share boundary values and the first match wins, so a score of 2500 gives -7.
        // Negative deltaY moves up.
        if (Board.score<1000)
        {
            deltaY=-5;
        }
        else
        if (Board.score>=1000&&Board.score<=2500)
        {
            deltaY=-7;
        }
        else
        if (Board.score>=2500&&Board.score<=5000)
        {
            deltaY=-9;
        }
        else
        if (Board.score>=5000&&Board.score<=10800)
        {
            deltaY=-10;
        }
        else
        if (Board.score>=10800&&Board.score<=12500)
        {
            deltaY=-12;
        }
        else
        if (Board.score>=12500&&Board.score<=15000)
        {
            deltaY=-14;
        }
        else
        if (Board.score>=15000&&Board.score<=17000)
        {
            deltaY=-16;
        }
        else
        if (Board.score>=17000&&Board.score<=19000)
        {
            deltaY=-18;
        }
        else
        {
            deltaY=-20;
        }
        stuck=false;
    }
    
}
