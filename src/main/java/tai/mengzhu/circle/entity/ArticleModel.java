package tai.mengzhu.circle.entity;

import java.io.Serializable;

/**
 * One row of the bundled article list; url holds the article's content.
 */
public class ArticleModel implements Serializable {
    public String title;
    public String img;
    public String url;
}
