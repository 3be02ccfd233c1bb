import greenfoot.Greenfoot;
import greenfoot.World;

public class Board extends World
{

    /**
     * Static so other actors can reach the paddle, lives and score without a world reference.
     */
    public static Paddle paddle; // paddle for board
    public static int lives; //number of lives for ball in a life pool
    public static int score; // score for board
    private Counter scores = new Counter("Score: "); // displays score
    private Counter life = new Counter("Lives: "); //displays lives
    public static boolean ball2; // whether the paddle gets an extra ball
    public static boolean round2;
    
    /**
     * Constructor for objects of class Board
     * 
     */
    public Board()
    {   
        // 560 wide fits ten 56-pixel blocks, centered at 28 + i*56.
        super(560, 620, 1);
        setBackground("space.jpg"); //setting background image
        setPaintOrder(Ball.class,Smoke.class); // sets the order actors are painted
        paddle=new Paddle(); // creates a paddle
        addObject(paddle,getWidth()/2,getHeight()-40); // places that paddle 
        lives=5; // sets the number of lives to 5
        score = 0; // sets the score to 0
        round2 = false; // a new game starts in round one
        addObject(scores,140,610); // places scores
        addObject(life,450,610); // places life counter
        // CREATES THE BLOCKS FOR THE BOARD
        for (int i=0; i<10; i++){
            addObject(new Block(6),28+i*56,20);
            addObject(new Block(4),28+i*56,55);
            addObject(new Block(5),28+i*56,90);
            addObject(new Block(3),28+i*56,125);
            addObject(new Block(0),28+i*56,160);
            addObject(new Block(2),28+i*56,195);
            addObject(new Block(1),28+i*56,230);
            addObject(new Block(7),28+i*56,265);
        }
    }
    public void act(){
        //sets the score and life images over the board
        scores.setValue(score);
        life.setValue(lives);
        
        // all blocks of the first round are worth 10800 points
        if(score == 10800 && lives > 0 && !round2)
        {
            prepare();
            
            // Bonus: 3 or more lives gains one, 2 rises to 3, and 1 stays 1.
            if(lives >= 3)
               {
                   lives++;   
               }
               else if(lives < 3 && lives >1)
               {
                   lives = 3;
               }
            
             
            
            round2 = true;
            removeObjects(getObjects(Ball.class));
            paddle.newBall();
        }
        
        else if(score >= 21600 && lives > 0)
        {
            addObject(new ScoreBoard(score, true),getWidth()/2,getHeight()/2);
            Greenfoot.stop();
        }
    }
    
    /*
     * Code to run when ball bottom of the board
     * @param xtra power up ball
     */
    public void ballIsOut(boolean xtra){
        // Losing the extra ball costs no life and brings no new ball.
        if(!xtra)
        {
            lives--;
        }
        if (lives<=0){
             addObject(new ScoreBoard(score),getWidth()/2,getHeight()/2);
        }
        else if(!xtra){
            paddle.newBall();
        }
    }
    
    /**
     * prepare board - replace blocks, remove balls, add new ball
     */
    private void prepare(){
         removeObjects(getObjects(Ball.class));
        paddle.newBall();
        for (int i=0; i<10; i++){
            addObject(new Block(6),28+i*56,20);
            addObject(new Block(4),28+i*56,55);
            addObject(new Block(5),28+i*56,90);
            addObject(new Block(3),28+i*56,125);
            addObject(new Block(0),28+i*56,160);
            addObject(new Block(2),28+i*56,195);
            addObject(new Block(1),28+i*56,230);
            addObject(new Block(7),28+i*56,265);
        }   
    }
}
