/*
 * Converts a tree of `TraceSection` nodes into `ElementNode`s whose attributes carry inline CSS.
 * `buildNodeTree` walks the tree depth-first and calls `buildNodeStyles` for each node. Along the
 * way, every node with image data appends an `ImageEntry` to a caller-owned list.
 * `buildBackgroundImageRule` later turns each entry into a class rule carrying the base64 image.
 * `mapToCss` and `pairsToCss` serialize property maps into compact `key:value;` text.
 */
package unnamed

import android.graphics.Matrix

object MobileStyleBuilder {

    /**
     * These styles are appended last, and only for nodes with `hasPlaceholder`. Because they come
     * last, their background and border values override earlier declarations.
     */
    @JvmField
    val placeholderImageStyles = mapOf(
        "background-color" to "#DEDFE2",
        "background-image" to "url(https://static.amplitude.com/onenav/static/img/image-not-supported.svg)",
        "background-size" to "clamp(64px, 20%, 80%)",
        "background-repeat" to "no-repeat",
        "background-position" to "center",
        "border" to "dotted",
        "border-width" to "2px",
        "border-color" to "red",
    )

    @JvmStatic
    fun buildBackgroundImageRule(encodedImage: HashedPayload, identifier: String): String {
        val styleSet = pairsToCss(
            "display" to "flex",
            "align-items" to "stretch",
            "justify-content" to "center",
            "background-size" to "contain",
            "background-repeat" to "no-repeat"
        )

        val additionalStyles = mutableListOf<String>()

        // if a placeholder was encoded, the image data is file location instead of base64
        if(encodedImage.data == "https://static.amplitude.com/onenav/static/img/image-icon.svg"){
            additionalStyles.add(pairsToCss("background" to "#ebf5ff"))
        }

        val extras = additionalStyles.joinToString("\n")

        return ".$identifier { background-image: url(data:image/webp;base64,${encodedImage.data}); $styleSet $extras}"
    }

    // recursively parse through trace structure and build node tree + collect image content
    @JvmStatic
    fun buildNodeTree(node: TraceSection, imageContent: ArrayList<ImageEntry>): ElementNode {
        val childNodes = ArrayList<ElementNode>()

        // recursively parse child nodes
        if(node.children.isNotEmpty()){
            for(c in node.children){
                childNodes.add(buildNodeTree(c, imageContent))
            }
        }

        // A node's own styles are built only after all of its children, so `imageContent` receives
        // every descendant's entries before the node's own entry.
        return ElementNode(
            node.id,
            node.tagName,
            buildNodeStyles(node, imageContent),
            childNodes
        )
    }

    @JvmStatic
    fun buildNodeStyles(node: TraceSection, imageContent: ArrayList<ImageEntry>): Map<String, Any?> {
        val classNames = ArrayList<String>()
        var style = String()
        // The mask keeps the low 24 bits and drops alpha. For example, 0x80FF0000 becomes
        // "#FF0000". A null color stays null, and `mapToCss` then omits it.
        val css = mutableMapOf<String, Any?>(
            "background-color" to node.backgroundColor?.let { "#%06X".format(it and 0xFFFFFF) },
            "opacity" to node.opacity
        )

        // A non-zero clip offset pulls the element back by that amount: clipX 12 gives margin-left
        // "-12px".
        val hasClip = node.clipX != 0 || node.clipY != 0
        if(hasClip) {
            css["margin-top"] = "${-node.clipY}px"
            css["margin-left"] = "${-node.clipX}px"
        }

        if (node.zoom != null) {
            css["zoom"] = node.zoom.toString()
        }

        // With a non-zero offset, the visible area becomes an xywh clip rectangle. With no offset,
        // any overflow is simply clipped.
        if (node.clip) {
            if (hasClip) {
                css["clip-path"] = "xywh(${node.clipX}px ${node.clipY}px ${node.clipWidth}px ${node.clipHeight}px)"
            } else {
                css["overflow"] = "clip"
            }
        }

        val borderRadiusCss = mutableMapOf<String, Any?>(
            "border-top-left-radius" to null,
            "border-top-right-radius" to null,
            "border-bottom-right-radius" to null,
            "border-bottom-left-radius" to null,
        )

        // styles that are joined together without any changes
        val baseStyle = pairsToCss(
            "position" to "absolute",
            "left" to "${node.left}px",
            "top" to "${node.top}px",
            "width" to "${node.width}px",
            "height" to "${node.height}px",
        )

        // zIndex is only turned into a string; it is not added to the style
        val zIndex =
            if(node.zIndex != 0.0f){
                val pair = "z-index" to node.zIndex
                pair.toString()
            }else{
                ""
            }


        val specialCss = mutableMapOf<String, Any?>()

        // check matrix for transform info if supplied
        val mat = node.matrix
        // A null matrix or an identity matrix adds no transform.
        if (mat != null && !mat.isIdentity) {

            // The six affine values are copied into CSS order a, b, c, d, tx, ty. For example, a
            // pure translation by (10, 20) gives "matrix(1.0, 0.0, 0.0, 1.0, 10.0, 20.0)".
            val mv = FloatArray(9)
            mat.getValues(mv)

            // translate matrix into CSS details
            val a = mv[Matrix.MSCALE_X]
            val b = mv[Matrix.MSKEW_Y]
            val c = mv[Matrix.MSKEW_X]
            val d = mv[Matrix.MSCALE_Y]
            val tx = mv[Matrix.MTRANS_X]
            val ty = mv[Matrix.MTRANS_Y]

            val cssMatrix: String = "matrix($a, $b, $c, $d, $tx, $ty)"

            specialCss += "transform" to cssMatrix
            // Setting the origin to "0 0" makes the matrix act from the element's top-left corner
            // instead of its centre, which is the CSS default.
            specialCss += "transform-origin" to "0 0"
        }

        // check for image data and include background styles if necessary
        val imageData = node.imageData
        if (imageData != null) {
            // generate a className from the hex digest of the image data
            // so identical images share one CSS class
            val bytes = imageData.toByteArray(Charsets.UTF_8)
            // Each digest byte becomes two lowercase hex digits, high nibble first. The masks undo
            // sign extension, so byte -1 becomes "ff" and byte 0x3A becomes "3a".
            val digest = ImageHashing.messageDigest.value.digest(bytes)
            val hexBuilder = StringBuilder(digest.size * 2)
            for (byte in digest) {
                hexBuilder.append("0123456789abcdef"[byte.toInt() shr 4 and 0xf])
                hexBuilder.append("0123456789abcdef"[byte.toInt() and 0xf])
            }
            val imageHash = hexBuilder.toString()
            val payload = HashedPayload(imageHash, imageData)
            val className: String = "bg-" + payload.hash

            // add above class name to styles like any other class we'll append
            classNames.add(className)

            // An entry is appended for every image node, even when the hash matches an earlier
            // one.
            imageContent.add(ImageEntry(payload, className))

            // add rules to positioning of background image
            specialCss += "background-repeat" to "no-repeat"
            specialCss += "background-position" to "center"
            specialCss += "background-size" to "100% 100%"
        }

        // convert our final set of CSS properties into a style string
        style += baseStyle
        style += mapToCss(specialCss, "")
        style += mapToCss(borderRadiusCss, "px")
        style += mapToCss(css, "")
        style += if(node.hasPlaceholder) mapToCss(placeholderImageStyles, "") else ""

        // `mobileId` fills both "id" and "mobile-id". The resource name goes through three pattern
        // replacements in turn, and a null name stays null.
        var attributes: Map<String, Any?> = mutableMapOf<String, Any?>(
            "id" to node.mobileId,
            "style" to style,
            "data-view-class" to node.viewClass,
            "mobile-id" to node.mobileId,
            "data-resource-name" to node.resourceName
                ?.replace(ResourceNameCleaner.firstPattern, ResourceNameCleaner.replacement)
                ?.replace(ResourceNameCleaner.secondPattern, ResourceNameCleaner.replacement)
                ?.replace(ResourceNameCleaner.thirdPattern, ResourceNameCleaner.replacement),
        )
        // Iframes also get a sandbox attribute and have scrolling turned off.
        if (node.tagName == "iframe") {
            attributes = attributes + ("sandbox" to "allow-same-origin") + ("scrolling" to "no")
        }
        if (classNames.isNotEmpty()) {
            attributes = attributes + ("class" to classNames.joinToString(" "))
        }
        // The handler attribute is added only when the handler is non-null.
        return if (node.handler != null) attributes + ("data-handler" to node.handler) else attributes
    }

    @JvmStatic
    fun mapToCss(map: Map<String, Any?>, suffix: String): String {
        // Keys are emitted in map iteration order with no spaces, and entries with null values are
        // skipped. The suffix follows each value: {"left" to "5", "top" to null} with suffix "px"
        // gives "left:5px;".
        var css = ""
        for (key in map.keys) {
            val e = map[key]

            if (e != null) {
                css += "$key:$e$suffix;"
            }
        }
        return css
    }

    @JvmStatic
    fun pairsToCss(vararg pairs: Pair<String, Any?>): String {
        // `toMap` keeps the last value for a repeated key, so `pairsToCss("a" to 1, "a" to 2)`
        // yields "a:2;".
        if (pairs.isEmpty()) {
            return ""
        }

        return mapToCss(pairs.toMap(), "")
    }
}
