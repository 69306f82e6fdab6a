// Local stand-in for the app's API server: the item and banner images the data set links to, drawn as plain colour tiles.
package stubs.server;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import javax.imageio.ImageIO;

final class ImageApi {

    void register(Router router) {
        // Catalog.imageUrl: /img/<name>.png, a 120x120 tile whose colour follows the name.
        router.on("GET", "/img/([A-Za-z0-9_-]+)\\.png", (req, m) -> png(m.group(1)));
    }

    private static Router.Reply png(String name) throws IOException {
        Color color = Color.getHSBColor((name.hashCode() & 0xffff) / 65535f, 0.45f, 0.9f);
        BufferedImage image = new BufferedImage(120, 120, BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < image.getHeight(); y++) {
            for (int x = 0; x < image.getWidth(); x++) {
                image.setRGB(x, y, color.getRGB());
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return new Router.Reply(200, "image/png", out.toByteArray());
    }
}
