/*
 * Drives a Board through Runner.cycle one act cycle at a time, holding keys with
 * Runner.setKeyDown, and checks the blocks, paddle, ball, power-ups, counters and end panel. The
 * helpers set the ball's location directly and run one cycle, so speeds and bounces are read as
 * the change in position over that cycle. Images are compared by their pixels against freshly
 * built ones. The tests read and write Board's static score, lives, round2 and paddle and
 * Ball.slowBall directly, and each test starts from a new Board made in setUp.
 */
import static org.junit.Assert.*;

import greenfoot.GreenfootImage;
import greenfoot.Runner;
import java.util.Arrays;
import java.util.List;
import org.junit.Before;
import org.junit.Test;

/**
 * The game's jobs, run as the stand-in's window runs them: act cycles and held keys.
 */
public class BreakoutTest
{
    private Board board;

    @Before
    public void setUp()
    {
        board = new Board();
    }

    /**
     * Runs n act cycles on the current board field, so a test that replaces board keeps cycling
     * the new one.
     */
    private void cycles(int n)
    {
        for (int i = 0; i < n; i++)
            Runner.cycle(board);
    }

    /**
     * Holds the key for exactly n cycles, then lets it go; the key set is static, so a key left
     * down would keep acting in later steps and later tests.
     */
    private void press(String key, int n)
    {
        Runner.setKeyDown(key, true);
        cycles(n);
        Runner.setKeyDown(key, false);
    }

    private Ball ball()
    {
        // Takes the first ball in the object list; this throws once the game has removed the ball.
        return board.getObjects(Ball.class).get(0);
    }

    /** Places the ball, runs one cycle and returns how far the ball moved. */
    private int[] step(int x, int y)
    {
        // The result is measured from the requested x and y, so it equals the ball's velocity for
        // that cycle whatever it was doing before.
        Ball ball = ball();
        ball.setLocation(x, y);
        Runner.cycle(board);
        return new int[] {ball.getX() - x, ball.getY() - y};
    }

    /** Lands the flying ball on the paddle, offset px right of its centre; returns its next move. */
    private int[] hit(int offset)
    {
        // Reads the current velocity, then places the ball one move short of the paddle; with a
        // move of (0, 5), the paddle at (280, 580) and offset 45, the ball goes to (325, 575), so
        // its move ends at (325, 580), 45 px right of centre.
        int[] move = step(280, 400);
        step(Board.paddle.getX() + offset - move[0], Board.paddle.getY() - move[1]);
        // A third step away from the paddle reads the velocity the bounce left.
        return step(280, 400);
    }

    private void catchPowerUp(int type)
    {
        // Placing the power-up on the paddle means the next cycle finds them touching.
        board.addObject(new PowerUp(type), Board.paddle.getX(), Board.paddle.getY());
        cycles(1);
    }

    /** With the blocks out of the way: launched, turned down by the top, out at the bottom. */
    private void loseBall()
    {
        press("space", 1);
        // Near the top the ball turns downwards, which the following step at the bottom needs in
        // order to lose it.
        step(100, 3);
        step(100, 616);
    }

    private static int[] pixels(GreenfootImage image)
    {
        int width = image.getWidth();
        // Reads every ARGB pixel row by row into one array, so two images match only with the same
        // size and content.
        return image.getAwtImage().getRGB(0, 0, width, image.getHeight(), null, 0, width);
    }

    private static void assertShows(String prefix, int value, Counter counter)
    {
        // The Counter's image is its text drawn the same way each time, so equal pixels mean it
        // shows this prefix and value.
        Counter expected = new Counter(prefix);
        expected.setValue(value);
        assertArrayEquals(prefix, pixels(expected.getImage()), pixels(counter.getImage()));
    }

    @Test
    public void startLaysEightRowsOfBlocksThePaddleTheBallAndTheCounters()
    {
        List<Block> blocks = board.getObjects(Block.class);
        assertEquals(80, blocks.size());
        int[] colours = {6, 4, 5, 3, 0, 2, 1, 7};
        for (Block block : blocks) {
            // The columns sit 56 px apart from x = 28, and the rows 35 px apart from y = 20.
            assertEquals(28, block.getX() % 56);
            assertEquals(0, (block.getY() - 20) % 35);
            // The row index picks the block image: y = 55 is row 1, colours[1] is 4, so that row
            // uses block5.png.
            GreenfootImage image = new GreenfootImage("block" + (colours[(block.getY() - 20) / 35] + 1) + ".png");
            assertArrayEquals(pixels(image), pixels(block.getImage()));
        }
        assertEquals(280, Board.paddle.getX());
        assertEquals(580, Board.paddle.getY());
        assertEquals(1, board.getObjects(Ball.class).size());
        assertEquals(280, ball().getX());
        // The held ball waits 20 px above the paddle.
        assertEquals(560, ball().getY());
        cycles(1);
        // The counters are told apart by their place in the object list: the first is the score,
        // the second the lives.
        List<Counter> counters = board.getObjects(Counter.class);
        assertShows("Score: ", 0, counters.get(0));
        assertShows("Lives: ", 5, counters.get(1));
        assertEquals(610, counters.get(1).getY());
    }

    @Test
    public void arrowsMoveThePaddleAndTheHeldBallInsideTheBoard()
    {
        press("right", 3);
        // Three cycles of the right arrow move the paddle from 280 to 307, 9 px a cycle, and the
        // held ball goes along.
        assertEquals(307, Board.paddle.getX());
        assertEquals(307, ball().getX());
        press("left", 100);
        // A hundred cycles to the left would be 900 px, so the paddle stops at the left edge.
        assertEquals(0, Board.paddle.getX());
        assertEquals(0, ball().getX());
    }

    @Test
    public void spaceLaunchesTheHeldBallUpwards()
    {
        press("space", 1);
        assertFalse(Board.paddle.haveBall());
        assertEquals(555, ball().getY());
        assertTrue(Math.abs(ball().getX() - 280) <= 5);
    }

    @Test
    public void flyingBallBouncesOffTheTopChangesColourAndLeavesSmoke()
    {
        board.removeObjects(board.getObjects(Block.class));
        press("space", 1);
        GreenfootImage first = ball().getImage();
        cycles(1);
        Smoke smoke = board.getObjects(Smoke.class).get(0);
        // The press, this cycle and these 47 make 49 cycles since the launch with the first
        // colour; the colour changes on the 50th. Smoke removes itself after 10 acts, so it has
        // gone by now.
        cycles(47);
        assertArrayEquals(pixels(first), pixels(ball().getImage()));
        assertNull(smoke.getWorld());
        cycles(1);
        assertFalse(Arrays.equals(pixels(first), pixels(ball().getImage())));
        step(280, 3);
        // After being placed at the top, the ball moves 5 px down a cycle.
        assertEquals(5, step(280, 100)[1]);
    }

    @Test
    public void aBlockTheBallTouchesScoresAndTurnsTheBall()
    {
        press("space", 1);
        // This point lies on the block at (28, 20), which scores 160.
        step(28, 30);
        assertEquals(79, board.getObjects(Block.class).size());
        assertEquals(160, Board.score);
        assertEquals(5, step(280, 400)[1]);
    }

    @Test
    public void brokenBlocksDropOnePowerUpAtATimeThatFallsAndVanishes()
    {
        PowerUp falling = new PowerUp(0);
        board.addObject(falling, 100, 300);
        cycles(1);
        // A power-up falls 3 px a cycle.
        assertEquals(303, falling.getY());
        falling.setLocation(100, 616);
        cycles(2);
        assertNull(falling.getWorld());
        // A power-up that falls out at the bottom costs no life.
        assertEquals(5, Board.lives);

        press("space", 1);
        int most = 0;
        for (Block block : board.getObjects(Block.class)) {
            // Touching every block in turn still never leaves more than one power-up on the board
            // at once.
            step(block.getX(), block.getY());
            most = Math.max(most, board.getObjects(PowerUp.class).size());
        }
        assertEquals(1, most);
    }

    @Test
    public void caughtPowerUpsGiveALifeAWidePaddleOrASlowBall()
    {
        catchPowerUp(0);
        assertEquals(6, Board.lives);
        catchPowerUp(1);
        assertEquals(160, Board.paddle.getImage().getWidth());
        // The catch cycle plus these 1999 make 2000 cycles wide; the paddle is back to 100 px on
        // the next.
        cycles(1999);
        assertEquals(160, Board.paddle.getImage().getWidth());
        cycles(1);
        assertEquals(100, Board.paddle.getImage().getWidth());
        catchPowerUp(2);
        // The catch cycle plus these 2000 still have the slow ball; it ends on the cycle after.
        cycles(2000);
        assertTrue(Ball.slowBall);
        cycles(1);
        assertFalse(Ball.slowBall);
        assertTrue(board.getObjects(PowerUp.class).isEmpty());
    }

    @Test
    public void aLostBallCostsALifeAndTheLastOneEndsTheGame()
    {
        board.removeObjects(board.getObjects(Block.class));
        loseBall();
        assertEquals(4, Board.lives);
        assertTrue(Board.paddle.haveBall());
        assertEquals(560, ball().getY());
        assertTrue(board.getObjects(ScoreBoard.class).isEmpty());
        Board.lives = 1;
        loseBall();
        assertEquals(0, Board.lives);
        assertTrue(board.getObjects(Ball.class).isEmpty());
        ScoreBoard scoreBoard = board.getObjects(ScoreBoard.class).get(0);
        // A lost game's panel: "Game over" with score 0.
        assertArrayEquals(pixels(new ScoreBoard(0).getImage()), pixels(scoreBoard.getImage()));
    }

    @Test
    public void clearingTheFirstRoundLaysTheBlocksAgain()
    {
        board.removeObjects(board.getObjects(Block.class));
        press("space", 1);
        // With the blocks gone, a score of 10800 makes the next cycle start round two: blocks laid
        // again, the ball held on the paddle and one extra life (5 to 6).
        Board.score = 10800;
        cycles(1);
        assertTrue(Board.round2);
        assertEquals(80, board.getObjects(Block.class).size());
        assertEquals(1, board.getObjects(Ball.class).size());
        assertTrue(Board.paddle.haveBall());
        assertEquals(560, ball().getY());
        assertEquals(6, Board.lives);
    }

    @Test
    public void reaching21600PointsWinsAndStopsTheGame()
    {
        Board.score = 21600;
        // Winning calls Greenfoot.stop, so Runner.cycle returns false.
        assertFalse(Runner.cycle(board));
        ScoreBoard scoreBoard = board.getObjects(ScoreBoard.class).get(0);
        assertArrayEquals(pixels(new ScoreBoard(21600, true).getImage()), pixels(scoreBoard.getImage()));
        assertEquals(310, scoreBoard.getY());
    }

    @Test
    public void countersFollowTheScoreAndLives()
    {
        press("space", 1);
        step(28, 30);
        step(100, 616);
        cycles(1);
        List<Counter> counters = board.getObjects(Counter.class);
        assertShows("Score: ", 160, counters.get(0));
        assertShows("Lives: ", 4, counters.get(1));
    }

    @Test
    public void launchSpeedFollowsTheScoreBands()
    {
        Board.round2 = true;
        press("space", 1);
        // Pairs of score and the ball's vertical move right after release(); for example 2500
        // still gives 7 px up a cycle and 2501 gives 9.
        int[][] bands = {{999, -5}, {1000, -7}, {2500, -7}, {2501, -9}, {5000, -9}, {5001, -10}, {10800, -10},
            {10801, -12}, {12500, -12}, {12501, -14}, {15000, -14}, {15001, -16}, {17000, -16}, {17001, -18},
            {19000, -18}, {19001, -20}};
        for (int[] band : bands) {
            Board.score = band[0];
            ball().release();
            assertEquals("score " + band[0], band[1], step(280, 400)[1]);
        }
    }

    @Test
    public void paddleSteersByWhereItIsHitWithinTheCaps()
    {
        press("space", 1);
        hit(45);
        hit(45);
        // Three hits 45 px right of centre bring the sideways move up to 7 and no further.
        assertEquals(7, hit(45)[0]);
        step(556, 400);
        // Placed at x = 556, the ball turns back, moving 7 px left.
        assertEquals(-7, step(280, 400)[0]);
        assertEquals(-7, hit(-45)[0]);
        // A hit 35 px right of centre changes -7 to -4; one 9 px right leaves -4 as it is.
        assertEquals(-4, hit(35)[0]);
        assertEquals(-4, hit(9)[0]);

        Ball.slowBall = true;
        assertEquals(-1, hit(45)[0]);
        hit(45);
        int[] move = hit(45);
        // With the slow ball the sideways move stops at 3 and the vertical move is 3 px.
        assertEquals(3, move[0]);
        assertEquals(3, Math.abs(move[1]));
        assertEquals(1, hit(-40)[0]);
    }

    @Test
    public void roundTwoLivesBonus()
    {
        // Lives before clearing round one, then after: 3 and 2 gain one, 1 stays 1.
        int[][] livesBeforeAndAfter = {{3, 4}, {2, 3}, {1, 1}};
        for (int[] lives : livesBeforeAndAfter) {
            board = new Board();
            Board.lives = lives[0];
            Board.score = 10800;
            cycles(1);
            assertEquals(lives[1], Board.lives);
        }
    }

    @Test
    public void aWidePowerUpCaughtWhileWideChangesNothing()
    {
        catchPowerUp(1);
        GreenfootImage wide = Board.paddle.getImage();
        catchPowerUp(1);
        // A second wide power-up keeps the very same paddle image and gives no life, and it is
        // still removed.
        assertSame(wide, Board.paddle.getImage());
        assertEquals(5, Board.lives);
        assertTrue(board.getObjects(PowerUp.class).isEmpty());
        board = new Board();
        catchPowerUp(1);
        // On a new Board a wide power-up widens the paddle again to 160 px.
        assertEquals(160, Board.paddle.getImage().getWidth());
    }
}
