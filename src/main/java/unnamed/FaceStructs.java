/*
 * Records of the face-search protocol.
 */
package unnamed;

public final class FaceStructs {

    public static class SnapQuery {

        /**
         * One snapshot found by a face search.
         */
        public static class FaceSnapInfo {
            public byte[] picture;
            public String cameraName;
            public String snapTime;
            public String similarity;
        }
    }
}
