(ns cayenne.production
  (:gen-class))

(defn -main
  "Starts cayenne in production with the command-line arguments."
  [& args]
  (println "cayenne production started with" (vec args)))
