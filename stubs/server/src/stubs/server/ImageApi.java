// Local stand-in for the app's API server: the item and banner images the data set links to, drawn as plain colour tiles,
// and a web page's picture upload.
package stubs.server;

import com.google.gson.JsonObject;
import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import javax.imageio.ImageIO;

final class ImageApi {

    void register(Router router) {
        // Catalog.imageUrl: /img/<name>.png, a 120x120 tile whose colour follows the name.
        router.on("GET", "/img/([A-Za-z0-9_-]+)\\.png", (req, m) -> png(m.group(1)));
        // ReqUploadImage: a multipart POST of the picture (part "atchfile"); UploadImageDiData with the picture's address
        // (the stand-in keeps no uploads: the address is a tile named after the file). An upload without the file fails.
        router.on("POST", "/upload/0/image.ssg", (req, m) -> Router.Reply.json(upload(req)));
    }

    private static JsonObject upload(Req req) {
        String file = req.param("atchfile");
        if (file == null || file.isEmpty()) {
            return Json.obj("result", "FAIL", "resultMsg", "no atchfile");
        }
        String name = "upload-" + file.replaceAll("\\.[^.]*$", "").replaceAll("[^A-Za-z0-9_-]", "");
        return Json.obj("result", "SUCCESS", "url", Catalog.imageUrl(req.base, name), "fileName", file, "orgName", file, "fieldName", "atchfile");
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
