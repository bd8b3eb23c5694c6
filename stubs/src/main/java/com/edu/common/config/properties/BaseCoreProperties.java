package com.edu.common.config.properties;

import lombok.Data;

import org.springframework.boot.context.properties.ConfigurationProperties;
import org.springframework.stereotype.Component;

/** Stand-in for the maker's framework (com.edu.common), written from its callers in this project. */
@Data
@Component
@ConfigurationProperties(prefix = "edu")
public class BaseCoreProperties {
    private Minio minio = new Minio();
    private DataSource dataSource = new DataSource();
    private Avatar avatar = new Avatar();
    private Jwt jwt = new Jwt();

    @Data
    public static class Minio {
        /** Ends in "/": bucket names are appended to it directly. */
        private String proxyUrl;
    }

    @Data
    public static class DataSource {
        private String type;
    }

    @Data
    public static class Avatar {
        /** The avatar shown for a user who has none. */
        private String url;
    }

    @Data
    public static class Jwt {
        /** The name of the request header that carries the sign-in token. */
        private String tokenPrefix;
    }
}
