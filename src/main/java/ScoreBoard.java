import greenfoot.Actor;
import greenfoot.GreenfootImage;
import java.awt.Color;

/**
 * The panel shown at the end of the game with the final score
 * 
 */
public class ScoreBoard extends Actor
{
    /**
     * Scoreboard for a lost game
     * @param score final score
     */
    public ScoreBoard(int score)
    {
        this(score, false);
    }

    /**
     * Scoreboard for a game that was won or lost
     * @param score final score
     * @param won true when the game was won
     */
    public ScoreBoard(int score, boolean won)
    {
        String title = won ? "You win!" : "Game over";
        setImage(new GreenfootImage(" " + title + " \nScore: " + score, 40, Color.WHITE, Color.DARK_GRAY));
    }
}
