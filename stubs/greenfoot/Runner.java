// Stand-in for the Greenfoot engine's runner, written for this game; not the engine's own code.
// Creates the world that project.greenfoot names, shows it in a window and runs act cycles until stop().
package greenfoot;

import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.util.ArrayList;
import java.util.Locale;
import java.util.Properties;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;
import javax.swing.Timer;

public class Runner
{
    static final Properties project = load(); // src/main/resources/project.greenfoot

    public static void main(String[] args) throws Exception
    {
        World world = (World) Class.forName(project.getProperty("world.lastInstantiated")).getConstructor().newInstance();
        SwingUtilities.invokeLater(() -> show(world));
    }

    /**
     * One act cycle: the world's act(), then act() of each actor still in the world.
     * @return false when Greenfoot.stop() was called in it, which ends the run
     */
    public static boolean cycle(World world)
    {
        Greenfoot.stopRequested = false;
        world.act();
        for (Actor actor : new ArrayList<>(world.actors))
            if (actor.getWorld() == world)
                actor.act();
        return !Greenfoot.stopRequested;
    }

    /**
     * Holds or releases a key for Greenfoot.isKeyDown.
     */
    public static void setKeyDown(String key, boolean down)
    {
        if (down)
            Greenfoot.keysDown.add(key);
        else
            Greenfoot.keysDown.remove(key);
    }

    private static void show(World world)
    {
        JPanel panel = new JPanel() {
            protected void paintComponent(Graphics g)
            {
                world.paint(g);
            }
        };
        panel.setPreferredSize(new Dimension(world.getWidth(), world.getHeight()));
        panel.setFocusable(true);
        panel.addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent e)
            {
                setKeyDown(KeyEvent.getKeyText(e.getKeyCode()).toLowerCase(Locale.ROOT), true);
            }

            public void keyReleased(KeyEvent e)
            {
                setKeyDown(KeyEvent.getKeyText(e.getKeyCode()).toLowerCase(Locale.ROOT), false);
            }
        });
        JFrame frame = new JFrame(world.getClass().getName());
        frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
        frame.add(panel);
        frame.pack();
        frame.setVisible(true);
        panel.requestFocusInWindow();
        Timer timer = new Timer(16, null); // about 60 act cycles a second
        timer.addActionListener(e -> {
            if (!cycle(world))
                timer.stop();
            panel.repaint();
        });
        timer.start();
    }

    private static Properties load()
    {
        Properties properties = new Properties();
        try (InputStream in = Runner.class.getResourceAsStream("/project.greenfoot")) {
            properties.load(in);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return properties;
    }
}
