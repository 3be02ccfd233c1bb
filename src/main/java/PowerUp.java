import greenfoot.Actor;

public class PowerUp extends Actor
{
   /**
    * 0 adds a life, 1 widens the paddle, 2 slows the ball.
    */
   private int power; // type on power up
   private int speed=3; // speed of power up
   public boolean isPaddleWide;
   
  public PowerUp(int effect)
  {
      power = effect; // power effect equals effect
  }
  
  public void act(){
            if(Paddle.wide)
        {
           isPaddleWide = true; 
        }
      checkPaddle();
  }
  
  /**
   * checks if powerUp is at the paddle
   */
    public void checkPaddle(){
       // 619 is the last row of the 620-pixel-high board, and this check runs before the paddle
       // test.
       if (getY()>=619)
         getWorld().removeObject(this);
       else  if (getOneIntersectingObject(Paddle.class)!=null)
         exeAction();
       else
         move();
        }
  /**
   * moves the powerUp
   */
    public void move(){
        setLocation(getX(),getY()+speed);
    }
    
    /**
     * execute the actions of the powerUp
     */
    public void exeAction(){
        if(power == 0)
           {
               Board.lives++; 
           }
        else if(power == 1 && !isPaddleWide)
           {
               Board.paddle.widePaddle();
           }
        else if(power == 2)
           {
               Ball.slowBall = true;
           }
          
        if(power == 1 && isPaddleWide)
        {
            power = 3;
            isPaddleWide = false;
        }
        
        
        getWorld().removeObject(this);
    }
}
