/*
 * Reads and writes a properties file found as a class resource relative to PropertyStore. One
 * Properties object lives across calls; reset replaces it and restores the default resource path
 * used when a null name is passed. load reads the file into that object and returns the entries as
 * a map in enumeration order. save first reloads the file into the same object, overlays the given
 * map and writes the result back to the same file. The resource must resolve to a plain file,
 * because its URL is turned into a File.
 */
import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.URISyntaxException;
import java.net.URL;
import java.util.Enumeration;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Properties;

public class PropertyStore {
  /**
   * Shared by load and save, so entries read or saved earlier stay in it until reset is called.
   */
  private Properties properties = null;
  private URL resourceUrl = null;
  private FileInputStream inputStream = null;
  private BufferedInputStream bufferedInput = null;
  private FileOutputStream outputStream = null;
  private BufferedOutputStream bufferedOutput = null;
  private String resourcePath = "";
  private static final String[] strings = { "".intern(), "".intern() };

  public PropertyStore() {
    reset();
  }

  public void reset() {
    this.properties = new Properties();
    this.resourcePath = strings[1];
  }

  /**
   * Returns an empty map when the resource is missing or cannot be read; errors are printed, not
   * thrown.
   */
  public Map<String, String> load(String resource) {
    Map data = new LinkedHashMap();

    if (resource == null)
      this.resourceUrl = PropertyStore.class.getResource(this.resourcePath);
    else {
      this.resourceUrl = PropertyStore.class.getResource(resource);
    }
    FileInputStream resourceStream = null;
    try {
      if (this.resourceUrl == null)
        throw new FileNotFoundException(resource);
      // File(URI) accepts only hierarchical file URIs, so a resource packed inside a jar fails
      // here with IllegalArgumentException, which none of these catch blocks handle.
      File resourceFile = new File(this.resourceUrl.toURI());
      resourceStream = new FileInputStream(resourceFile);

      this.bufferedInput = new BufferedInputStream(resourceStream);

      this.properties.load(this.bufferedInput);

      Enumeration enumeration = this.properties.propertyNames();
      boolean hasMoreKeys = enumeration.hasMoreElements();
      while (hasMoreKeys) {
        String key = (String)enumeration.nextElement();
        data.put(key, this.properties.getProperty(key));
        hasMoreKeys = enumeration.hasMoreElements();
      }

      this.properties.putAll(data);
    } catch (FileNotFoundException exception) {
      exception.printStackTrace();
    } catch (URISyntaxException exception) {
      exception.printStackTrace();
    } catch (IOException exception) {
      exception.printStackTrace();
    } finally {
      try {
        if (this.bufferedInput != null)
          this.bufferedInput.close();
        if (resourceStream != null)
          resourceStream.close();
      } catch (IOException exception) {
        exception.printStackTrace();
      }
    }
    return data;
  }

  /**
   * Keys in data replace same-named keys read from the file, while the file's other keys are kept
   * and written back.
   */
  public void save(Map<String, String> data, String resource) {
    if (resource == null)
      this.resourceUrl = PropertyStore.class.getResource(this.resourcePath);
    else {
      this.resourceUrl = PropertyStore.class.getResource(resource);
    }

    try {
      if (this.resourceUrl == null)
        throw new FileNotFoundException(resource);
      File resourceFile = new File(this.resourceUrl.toURI());
      this.inputStream = new FileInputStream(resourceFile);
      this.bufferedInput = new BufferedInputStream(this.inputStream);

      this.properties.load(this.bufferedInput);

      this.properties.putAll(data);

      // Opening the output stream truncates the file, which is why its contents were loaded into
      // properties first.
      this.outputStream = new FileOutputStream(resourceFile);

      this.bufferedOutput = new BufferedOutputStream(this.outputStream);

      // strings[0] is written as the header comment of the stored file.
      this.properties.store(this.bufferedOutput, strings[0]);
    } catch (URISyntaxException exception) {
      exception.printStackTrace();
    } catch (FileNotFoundException exception) {
      exception.printStackTrace();
    } catch (IOException exception) {
      exception.printStackTrace();
    } finally {
      try {
        if (this.bufferedInput != null)
          this.bufferedInput.close();
        if (this.bufferedOutput != null)
          this.bufferedOutput.close();
        if (this.inputStream != null)
          this.inputStream.close();
        if (this.outputStream != null)
          this.outputStream.close();
      } catch (IOException exception) {
        exception.printStackTrace();
      }
    }
  }
}
