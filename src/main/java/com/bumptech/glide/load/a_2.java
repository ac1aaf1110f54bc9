/*
 * Runs a list of ImageHeaderParser instances in order over one image source (an InputStream, a
 * ByteBuffer or a rewindable file descriptor) and returns the first real answer. For int queries
 * the "no answer" value is -1; for type queries it is UNKNOWN. Each public entry point wraps its
 * source in an f_2 or g_2 callback that hands one parser the data and puts the source back at its
 * start afterwards. c and g then walk the parsers through that callback. An empty parser list
 * yields -1 or UNKNOWN.
 */
package com.bumptech.glide.load;

import descriptor.ParcelFileDescriptorRewinder;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;

import pool.ArrayPool;

import stream.RecyclableBufferedInputStream;

public final class a_2 {
   /**
    * A null stream returns -1 without consulting any parser. A stream without mark support is
    * wrapped in a RecyclableBufferedInputStream backed by byteArrayPool, so the mark/reset loop
    * below works on any input.
    */
   public static int a(List<ImageHeaderParser> parsers, final InputStream is, final ArrayPool byteArrayPool) throws IOException {
      if (is == null) {
         return -1;
      } else {
         final InputStream toRestore = is.markSupported() ? is : new RecyclableBufferedInputStream(is, byteArrayPool);
         // Mark up to 5 MB so every parser can read from the start again
         toRestore.mark(5242880);
         return c(parsers, new f_2() {
            public int a(ImageHeaderParser parser) throws IOException {
               int orientation;
               try {
                  orientation = parser.b(toRestore, byteArrayPool);
               } finally {
                  // The reset sits in finally so the next parser starts from the marked position
                  // even if this parser throws; by the InputStream contract, reset may itself
                  // throw if more than the mark limit was read.
                  toRestore.reset();
               }

               return orientation;
            }
         });
      }
   }

   /**
    * Each parser gets a fresh buffered stream opened on the descriptor, which is rewound first.
    * The stream is closed afterwards with close errors swallowed.
    */
   public static int b(List<ImageHeaderParser> parsers, final ParcelFileDescriptorRewinder fileDescriptorRewinder, final ArrayPool byteArrayPool) throws IOException {
      return c(parsers, new f_2() {
         public int a(ImageHeaderParser parser) throws IOException {
            int orientation;
            RecyclableBufferedInputStream is = null;

            try {
               is = new RecyclableBufferedInputStream(new FileInputStream(fileDescriptorRewinder.rewind().getFileDescriptor()), byteArrayPool);
               orientation = parser.b(is, byteArrayPool);
            } finally {
               if (is != null) {
                  try {
                     is.close();
                  } catch (IOException e) {
                  }
               }

               // The descriptor is rewound again after closing, so the next parser, or the caller,
               // finds it at the start.
               fileDescriptorRewinder.rewind();
            }

            return orientation;
         }
      });
   }

   /**
    * Stops at the first result other than -1, and an exception from the callback ends the loop.
    * Example: if the parsers yield -1, 6 and 3, the result is 6 and the third parser never runs.
    */
   private static int c(List<ImageHeaderParser> parsers, f_2 parser) throws IOException {
      int i = 0;

      for(int size = parsers.size(); i < size; ++i) {
         int result = parser.a(parsers.get(i));
         if (result != -1) {
            return result;
         }
      }

      return -1;
   }

   /**
    * Same null handling and 5 MB mark/reset scheme as the int stream query, but each parser
    * reports an ImageType. A null stream gives UNKNOWN.
    */
   public static ImageHeaderParser.ImageType d(List<ImageHeaderParser> parsers, final InputStream is, final ArrayPool byteArrayPool) throws IOException {
      if (is == null) {
         return ImageHeaderParser.ImageType.UNKNOWN;
      } else {
         final InputStream toRestore = is.markSupported() ? is : new RecyclableBufferedInputStream(is, byteArrayPool);
         // Mark up to 5 MB so every parser can read from the start again
         toRestore.mark(5242880);
         return g(parsers, new g_2() {
            public ImageHeaderParser.ImageType a(ImageHeaderParser parser) throws IOException {
               ImageHeaderParser.ImageType type;
               try {
                  type = parser.c(toRestore);
               } finally {
                  toRestore.reset();
               }

               return type;
            }
         });
      }
   }

   /**
    * A null buffer gives UNKNOWN without consulting any parser. Otherwise the same buffer object
    * goes to every parser, and no position is restored here.
    */
   public static ImageHeaderParser.ImageType e(List<ImageHeaderParser> parsers, final ByteBuffer buffer) throws IOException {
      return buffer == null ? ImageHeaderParser.ImageType.UNKNOWN : g(parsers, new g_2() {
         public ImageHeaderParser.ImageType a(ImageHeaderParser parser) throws IOException {
            return parser.a(buffer);
         }
      });
   }

   public static ImageHeaderParser.ImageType f(List<ImageHeaderParser> parsers, final ParcelFileDescriptorRewinder fileDescriptorRewinder, final ArrayPool byteArrayPool) throws IOException {
      return g(parsers, new g_2() {
         public ImageHeaderParser.ImageType a(ImageHeaderParser parser) throws IOException {
            ImageHeaderParser.ImageType type;
            RecyclableBufferedInputStream is = null;

            try {
               is = new RecyclableBufferedInputStream(new FileInputStream(fileDescriptorRewinder.rewind().getFileDescriptor()), byteArrayPool);
               type = parser.c(is);
            } finally {
               if (is != null) {
                  try {
                     is.close();
                  } catch (IOException e) {
                  }
               }

               fileDescriptorRewinder.rewind();
            }

            return type;
         }
      });
   }

   /**
    * Mirrors c, with UNKNOWN as the value that moves on to the next parser.
    */
   private static ImageHeaderParser.ImageType g(List<ImageHeaderParser> parsers, g_2 parser) throws IOException {
      int i = 0;

      for(int size = parsers.size(); i < size; ++i) {
         ImageHeaderParser.ImageType type = parser.a(parsers.get(i));
         if (type != ImageHeaderParser.ImageType.UNKNOWN) {
            return type;
         }
      }

      return ImageHeaderParser.ImageType.UNKNOWN;
   }

   /**
    * The callback c uses to run one parser against the captured source; -1 means "no answer, try
    * the next".
    */
   private interface f_2 {
      int a(ImageHeaderParser parser) throws IOException;
   }

   /**
    * The callback g uses to run one parser; UNKNOWN means "try the next".
    */
   private interface g_2 {
      ImageHeaderParser.ImageType a(ImageHeaderParser parser) throws IOException;
   }
}
