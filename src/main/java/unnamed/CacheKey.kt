package unnamed

typealias CacheKey = com.tom_roush.pdfbox.cos.COSObject
