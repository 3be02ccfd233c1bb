// Stand-in for the Greenfoot engine, written from what this game calls; not the engine's own code.
package greenfoot;

import java.util.HashSet;
import java.util.Random;
import java.util.Set;

public class Greenfoot
{
    private static final Random random = new Random();
    static final Set<String> keysDown = new HashSet<>(); // set by Runner.setKeyDown
    static boolean stopRequested; // set by stop(), read by Runner.cycle

    /**
     * @return a random number from 0 to limit-1
     */
    public static int getRandomNumber(int limit)
    {
        return random.nextInt(limit);
    }

    /**
     * @param key "left", "right", "space", ...
     */
    public static boolean isKeyDown(String key)
    {
        return keysDown.contains(key);
    }

    /**
     * Ends the run once the current act cycle is done.
     */
    public static void stop()
    {
        stopRequested = true;
    }
}
