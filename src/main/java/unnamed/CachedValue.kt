package unnamed

typealias CachedValue = com.tom_roush.pdfbox.pdmodel.graphics.color.PDColorSpace
