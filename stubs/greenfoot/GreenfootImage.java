// Stand-in for the Greenfoot engine, written from what this game calls; not the engine's own code.
package greenfoot;

import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import javax.imageio.ImageIO;

public class GreenfootImage
{
    private final BufferedImage image;

    /**
     * Loads images/FILE from the classpath.
     */
    public GreenfootImage(String file)
    {
        // Only the classpath folder /images is searched in this stub, whereas Greenfoot also tries
        // the name itself as a file path or URL before throwing IllegalArgumentException.
        try (InputStream in = GreenfootImage.class.getResourceAsStream("/images/" + file)) {
            if (in == null)
                throw new IllegalArgumentException("No image images/" + file);
            image = ImageIO.read(in);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /**
     * An image of the text, one line per "\n", each line centred.
     */
    public GreenfootImage(String text, int size, Color foreground, Color background)
    {
        Font font = new Font(Font.SANS_SERIF, Font.BOLD, size);
        FontMetrics metrics = new BufferedImage(1, 1, BufferedImage.TYPE_INT_ARGB).createGraphics().getFontMetrics(font);
        String[] lines = text.split("\n");
        int width = 1;
        for (String line : lines)
            width = Math.max(width, metrics.stringWidth(line));
        image = new BufferedImage(width, lines.length * metrics.getHeight(), BufferedImage.TYPE_INT_ARGB);
        Graphics2D g = image.createGraphics();
        g.setColor(background);
        g.fillRect(0, 0, image.getWidth(), image.getHeight());
        g.setColor(foreground);
        g.setFont(font);
        for (int i = 0; i < lines.length; i++)
            g.drawString(lines[i], (width - metrics.stringWidth(lines[i])) / 2, i * metrics.getHeight() + metrics.getAscent());
        g.dispose();
    }

    public int getWidth()
    {
        return image.getWidth();
    }

    public int getHeight()
    {
        return image.getHeight();
    }

    public BufferedImage getAwtImage()
    {
        return image;
    }
}
