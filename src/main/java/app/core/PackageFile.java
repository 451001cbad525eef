/*
 * Stores packages as file pairs in one directory: name.pkg holds the data and name.pkgdesc holds a
 * small document with the checksum, encoded by the Base64Codec. createPackage writes the data from
 * a stream and then the descriptor. forEachPackage scans a directory and hands each .pkg whose
 * checksum can be read to a visitor. Both paths are derived from the directory and the current
 * name, so rename and deleteFiles act on the pair together.
 */
package app.core;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

public final class PackageFile {
    private String directory;
    private String name;
    private Base64Codec codec;

    /**
     * Directories and files with neither suffix go to onOtherFile. .pkgdesc files are passed over
     * because they are reached through their .pkg. Each .pkg becomes a PackageFile named without
     * the suffix, so app.pkg gives app. Returning false from onPackage ends the scan.
     */
    public static void forEachPackage(Base64Codec codec, String directory, PackageVisitor visitor) {
        File[] files = ByteUtils.asList(new File(directory).listFiles()).toArray(new File[0]);
        int count = files.length;

        for(int i = 0;i < count;++i) {
            File file = files[i];
            if (file.isDirectory()) {
                visitor.onOtherFile(file);
            } else if (!file.getName().endsWith(".pkg") && !file.getName().endsWith(".pkgdesc")) {
                visitor.onOtherFile(file);
            } else if (file.getName().endsWith(".pkg")) {
                PackageFile packageFile = new PackageFile(codec, directory, file.getName().substring(0, file.getName().length() - ".pkg".length()));
                // A package without a readable checksum is removed.
                if (packageFile.readPackageBytes() == null) {
                    packageFile.deleteFiles();
                } else if (!visitor.onPackage(packageFile)) {
                    break;
                }
            }
        }

    }

    /**
     * Deletes any existing pair with the same name and creates the parent directory if needed,
     * then writes the data before the descriptor. Any failure returns null: creating either file,
     * writing the stream, or writing the descriptor. Files written before the failure stay on
     * disk.
     */
    @Nullable
    public static PackageFile createPackage(@Nullable Base64Codec codec, @NonNull String directory, @NonNull String name, @NonNull InputStream stream, @NonNull byte[] checksum, @NonNull StreamUtils.ProgressListener listener) {
        PackageFile packageFile = new PackageFile(codec, directory, name);
        String packagePath = packageFile.getPackagePath();
        String descriptorPath = packageFile.getDescriptorPath();
        File packageData = new File(packagePath);
        File descriptor = new File(descriptorPath);
        if (!packageData.getParentFile().exists()) {
            packageData.getParentFile().mkdirs();
        }

        if (packageData.exists()) {
            FileUtils.deleteRecursively(packageData.getAbsolutePath(), true);
        }

        if (descriptor.exists()) {
            FileUtils.deleteRecursively(descriptor.getAbsolutePath(), true);
        }

        try {
            if (!packageData.createNewFile()) {
                LogHelper.logError("Cannot create new file:%s", packageData.getAbsoluteFile());
                return null;
            }
        } catch (IOException e) {
            return null;
        }

        if (!FileUtils.writeStream(packageData, stream, listener)) {
            return null;
        } else {
            try {
                if (!descriptor.createNewFile()) {
                    LogHelper.logError("Cannot create new file:%s", descriptor.getAbsoluteFile());
                    return null;
                }
            } catch (IOException e) {
                return null;
            }

            PackageDescriptor packageDescriptor = new PackageDescriptor();
            packageDescriptor.checksum = checksum != null ? packageFile.codec.encode(checksum) : null;
            return FileUtils.writeString(descriptor, packageDescriptor.toString(), null) ? packageFile : null;
        }
    }

    /**
     * The directory already ends with the separator, so /data/pkgs with name a gives
     * /data/pkgs/a.pkg.
     */
    @NonNull
    public String getPackagePath() {
        return this.directory + this.name + ".pkg";
    }

    @NonNull
    public String getDescriptorPath() {
        return this.directory + this.name + ".pkgdesc";
    }

    /**
     * A separator is added only when missing, so /data/pkgs and /data/pkgs/ both become
     * /data/pkgs/. A null codec leaves the field null; the codec is used only to encode or decode
     * a checksum.
     */
    private PackageFile(@Nullable Base64Codec codec, @NonNull String directory, @NonNull String name) {
        this.directory = !directory.endsWith(File.separator) ? directory + File.separator : directory;
        this.name = name;
        if (codec != null) {
            this.codec = codec;
        }

    }

    @Nullable
    public String getName() {
        return this.name;
    }

    /**
     * Returns the checksum decoded from the descriptor, not the package data. It returns null when
     * the descriptor text is empty, cannot be loaded, or holds no checksum, and forEachPackage
     * then deletes the pair.
     */
    @Nullable
    public byte[] readPackageBytes() {
        String text = FileUtils.readText(new File(this.getDescriptorPath()));
        if (StringUtils2.isEmpty(text)) {
            return null;
        } else {
            Object[] logArgs = new Object[]{text};
            PackageDescriptor descriptor = PackageDescriptor.fromString(text);
            byte[] checksum;
            if (descriptor == null) {
                checksum = null;
            } else if (descriptor.checksum == null) {
                checksum = null;
            } else {
                checksum = this.codec.decode(descriptor.checksum);
            }

            logArgs = new Object[]{ByteUtils.toEncodedString(checksum)};
            return checksum;
        }
    }

    @Nullable
    public InputStream openPackageStream() {
        try {
            return new FileInputStream(this.getPackagePath());
        } catch (FileNotFoundException e) {
            return null;
        }
    }

    public void deleteFiles() {
        FileUtils.deleteRecursively(this.getPackagePath(), true);
        FileUtils.deleteRecursively(this.getDescriptorPath(), true);
    }

    /**
     * The old File objects are built before name changes, because both getters derive their paths
     * from name. After the update the same getters give the new targets.
     */
    public void rename(@NonNull String newName) {
        File packageData = new File(this.getPackagePath());
        File descriptor = new File(this.getDescriptorPath());
        Object[] logArgs = new Object[]{this.name, newName};
        this.name = newName;
        packageData.renameTo(new File(this.getPackagePath()));
        descriptor.renameTo(new File(this.getDescriptorPath()));
    }

    static class PackageDescriptor extends ModelLoader.Loadable {
        String checksum;

        private PackageDescriptor() {
        }

        static PackageFile.PackageDescriptor fromString(@NonNull String text) {
            return ModelLoader.loadFromString(text, new PackageFile.PackageDescriptor());
        }

        @Override
        public void parse(@NonNull Document2 document) {
            this.checksum = document.getString("checksum");
        }

        @Override
        @NonNull
        public String toString() {
            return this.newDocument().toString();
        }

        @Override
        @NonNull
        public Document2 newDocument() {
            Document2 document = new Document2();
            // A null checksum is written as Document2.NULL rather than left out.
            document.put("checksum", this.checksum == null ? Document2.NULL : this.checksum);
            return document;
        }
    }

    /**
     * onPackage returns whether the scan should continue.
     */
    public interface PackageVisitor {
        boolean onPackage(PackageFile packageFile);

        void onOtherFile(File file);
    }
}
